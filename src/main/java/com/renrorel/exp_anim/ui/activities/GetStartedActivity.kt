/*
 * Runs the app's entry screen. After a fixed delay it reveals a Start button whose taps are gated
 * first on external storage read and write permission, then on the draw-over-other-apps
 * permission, and only then routes to the subscription or main screen. In parallel it loads an
 * interstitial ad and uses the Play Core update manager to look for a flexible in-app update. The
 * appUpdateManager and installStateUpdatedListener fields are shared by the update check, the
 * "downloaded" snackbar, onResume and onDestroy, so the listener is registered in one place and
 * may be unregistered from several.
 */
package com.renrorel.exp_anim.ui.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivitySplashScreenBinding
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.google_ads.AdMobInterstitial
import com.renrorel.exp_anim.google_ads.InterstitialClosedListener
import com.renrorel.exp_anim.google_ads.InterstitialClosedListenerImplementer
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.DataStore2
import com.renrorel.exp_anim.utils.GeneralUtils
import com.renrorel.exp_anim.utils.InfoUtil
import com.renrorel.exp_anim.utils.PermissionUtils
import com.renrorel.exp_anim.utils.PrefUtil
import com.renrorel.exp_anim.utils.analyticsEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The suppression covers deprecated platform calls used below, such as the onActivityResult
 * override.
 */
@Suppress("DEPRECATION")
class GetStartedActivity : AppCompatActivity() {
    /**
     * Lazy, so the preference helper is built on first use in getIntent, when the Activity is
     * already a usable Context.
     */
    private val prefUtil: PrefUtil by lazy { PrefUtil(this) }

    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * Assigned only inside checkOverlay when the overlay permission is missing, so reading it
     * before that throws UninitializedPropertyAccessException; each such call replaces it with a
     * new dialog.
     */
    lateinit var infoDialog_perm: Dialog

    lateinit var dataStore2: DataStore2
    /**
     * Created in checkForAppUpdate but registered only when a flexible update is available; it is
     * unregistered once the download finishes, when the update flow fails to start, or in
     * onDestroy.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null

    /**
     * Assigned in onCreate and again in checkForAppUpdate with the application context; the second
     * instance is the one every later call uses.
     */
    private var appUpdateManager: AppUpdateManager? = null

    companion object {
        /**
         * Passed to startUpdateFlowForResult and matched again in onActivityResult to pick out the
         * update flow's result.
         */
        const val MY_REQUEST_CODE = 786
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)

        analyticsEvent("SplashScreen", "SCREEN_TIME")

        // for inAPP Update
        appUpdateManager = AppUpdateManagerFactory.create(this)

        dataStore2 = DataStore2(this)

        // The coroutine is not tied to this Activity's lifecycle, so the write can still finish
        // after the screen has closed.
        GlobalScope.launch {
            dataStore2.setSwitchService(true)
        }

        //loading Ads
        loadAdsWithCheck()

        // The update check runs on every onCreate; its result arrives later through task
        // callbacks, not before the next line.
        checkForAppUpdate()

// Open privacy policy
        binding.privacyPolicyLink.setOnClickListener {

            InfoUtil(this).privacy()

        }


        // For the first 4000 ms only the progress bar shows, so the Start button cannot be tapped
        // before that delay ends.
        Handler(Looper.getMainLooper()).postDelayed({

            binding.progressBarSplash.visibility = View.GONE
            binding.btnStart.visibility = View.VISIBLE
        }, 4000)

        // The version label is a fixed string, not read from the package info.
        binding.tvVersionName.text = "V 1.5.9"


        binding.btnStart.setOnClickListener {
            try {

                // Three outcomes: storage granted and overlay allowed goes to the next screen;
                // storage granted but no overlay opens the overlay dialog; storage missing opens
                // the permission bottom sheet.
                if (checkPermission()) {
                    if (Settings.canDrawOverlays(this)) {

                        startActivity(getIntent("Start"))
                        finish()

                    } else {
                        checkOverlay()
                    }

                } else {

                    showBottomSheetDialog()

                }

            } catch (e: Exception) {

                e.printStackTrace()
            } catch (e: NoSuchMethodError) {

                e.printStackTrace()

            }
        }
    }


    private fun showNativeAdd() {
        // Premium users get the ad view set INVISIBLE, which still keeps its layout space; for
        // others the view becomes visible right away, before the ad has loaded.
        val isPremium = BillingUtilsIAP.isPremium()

        if (!isPremium) {
            loadNativeAd()
            binding.nativeMedium.visibility = View.VISIBLE
        } else {
            binding.nativeMedium.visibility = View.INVISIBLE
        }
    }



    private fun loadNativeAd() {
        // The forNativeAd callback fires only when an ad arrives; it applies a default template
        // style and binds that ad to the view.
        val adLoader = AdLoader.Builder(this, AdIds.admobNativeId)
            .forNativeAd { unifiedNativeAd: NativeAd ->
                // Show the native ad.

                val styles =
                    NativeTemplateStyle.Builder().build()

                binding.nativeMedium.setStyles(styles)
                binding.nativeMedium.setNativeAd(unifiedNativeAd)
            }
            .build()

        // The count of 1 asks the loader for a single native ad.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    private fun loadAdsWithCheck() {
        // The interstitial is loaded only when the store check passes and the user is not premium;
        // otherwise no ad is loaded.
        if (GeneralUtils.playstoreAppVerfication(this) && !BillingUtilsIAP.isPremium()) {

            //load interstitial
            AdMobInterstitial.loadInterstitialAd(
                this, AdIds.admobInterstitialIdHome()
            )

        }
    }

    private fun showBottomSheetDialog() {
        // The sheet cannot be cancelled, so it closes only through Agree. Agree goes to the
        // overlay check when storage is already granted, otherwise to the system permission
        // request, and it dismisses the sheet in both cases.
        val dialog = BottomSheetDialog(this)

        val inflate = LayoutInflater.from(this).inflate(R.layout.permission_bottom_sheet, null)




        dialog.setContentView(inflate)
        dialog.setCancelable(false)
        val btnAgree: Button = inflate.findViewById(R.id.btnAgree)

        // Set the click listener for the button
        btnAgree.setOnClickListener {
            if (checkPermission()) {
                checkOverlay()
            } else {
                requestPermission()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showInterstitialAd(startTo: String) {
        // With a loaded ad, navigation waits for the close or failed-to-show callback; without one
        // it happens at once. Every path calls finish so this screen leaves the back stack.
        if (AdMobInterstitial.isAlreadyLoaded) {

            AdMobInterstitial.showInterstitial(this, false)

            InterstitialClosedListenerImplementer.setOnInterstitialClosedMaster(object : InterstitialClosedListener {
                override fun onInterstitialClosed() {
                    // Handle ad closed event
                    startActivity(getIntent(startTo))
                    finish()
                    Log.d("TAG", "onInterstitialClosed: move to next screen")
                }

                override fun onInterstitialFailedToShow() {
                    // Handle ad failed to show event
                    startActivity(getIntent(startTo))
                    finish()
                    Log.d("TAG", "onInterstitialFailedToShow: move to next screen")
                }
            })

        } else {
            startActivity(getIntent(startTo))
            finish()
            Log.d("TAG", "onCreate: move to next screen")
        }
    }

    private fun getIntent(startTo: String): Intent {
        // An overload of Activity.getIntent taking a String, so the platform's no-argument getter
        // is unaffected. Example: startTo "Start", secondTime false, not premium gives
        // SubscriptionActivity; if either condition fails, or startTo is anything else, it gives
        // MainActivity with the "Start" extra set to true.
        val secondTime: Boolean = prefUtil.getBool("secondTime", false)


        val intent: Intent
        if (startTo == "Start") {

            if (!secondTime && !BillingUtilsIAP.isPremium()) {
                intent = Intent(this, SubscriptionActivity::class.java)

            } else {
                intent = Intent(this, MainActivity::class.java)
                intent.putExtra("Start", true)
            }
        } else {
            intent = Intent(this, MainActivity::class.java)
            intent.putExtra("Start", true)
        }

        return intent
    }

//for checking updates
    private fun checkForAppUpdate() {
        // This replaces the manager built in onCreate with one bound to the application context
        // rather than the Activity.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // Requests the current update info.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

        //      For flexible updates, you can call registerListener() to listen for the state of the download.
        installStateUpdatedListener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() ==
                InstallStatus.DOWNLOADED
            ) {
                popupSnackbarForCompleteUpdateAndUnregister()
            }
        }

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager!!.registerListener(installStateUpdatedListener!!)
                startAppUpdateFlexible(appUpdateInfo)
            }
        }
    }

    private fun startAppUpdateFlexible(appUpdateInfo: AppUpdateInfo) {
        try {
            // The update flow's outcome returns through onActivityResult with MY_REQUEST_CODE. If
            // the intent cannot be sent, no download will follow, so the listener is removed.
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.FLEXIBLE,
                this,
                MY_REQUEST_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            unregisterInstallStateUpdListener()
        }
    }

    /**
     * Displays the snackbar notification and call to action.
     * Needed only for Flexible app update
     */
    private fun popupSnackbarForCompleteUpdateAndUnregister() {
        // LENGTH_INDEFINITE keeps the snackbar up until acted on or replaced; its restart action
        // calls completeUpdate to install the downloaded update.
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(R.string.restart) {

            appUpdateManager!!.completeUpdate()
        }
        snackbar.setActionTextColor(
            ContextCompat.getColor(
                this,
                R.color.purple_200
            )
        )
        snackbar.show()
        // After this, further DOWNLOADED states are no longer pushed through the listener; the
        // onResume check picks them up.
        unregisterInstallStateUpdListener()
    }

    /**
     * Checks that the update is not stalled during 'onResume()'.
     */
    private fun checkNewAppVersionState() {
        // Re-queries the update info each time the screen resumes, so a download that finished in
        // the background still produces the restart prompt.
        appUpdateManager
            ?.appUpdateInfo
            ?.addOnSuccessListener { appUpdateInfo ->
                //FLEXIBLE:
                // If the update is downloaded but not installed,
                // notify the user to complete the update.
                if (appUpdateInfo.installStatus() ==
                    InstallStatus.DOWNLOADED
                ) {
                    popupSnackbarForCompleteUpdateAndUnregister()
                }
            }
    }

    /**
     * Needed only for Flexible app update
     */
    private fun unregisterInstallStateUpdListener() {
        // The null checks guard the !! dereference; the method can run more than once, from the
        // snackbar, a failed flow start and onDestroy.
        if (appUpdateManager != null && installStateUpdatedListener != null) appUpdateManager!!
            .unregisterListener(
                installStateUpdatedListener!!
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is only logged; cancelled or failed updates do not retry or block the Start
        // flow.
        when (requestCode) {
            MY_REQUEST_CODE -> {
                // MY_REQUEST_CODE is the request code that you passed when starting the update.
                when (resultCode) {
                    AppCompatActivity.RESULT_OK -> {
                        Log.d("TAG", "Result Ok")
                    }

                    AppCompatActivity.RESULT_CANCELED -> {
                        Log.d("TAG", "Result Cancelled")
                    }

                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        Log.d("TAG", "Update Failure")
                    }
                }
            }
        }
    }

    private fun checkPermission(): Boolean {

        // Permission names are given as literal strings; both must report PERMISSION_GRANTED for
        // the result to be true.
        val readResult =
            ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")

        val writeResult =
            ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")

        return readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED

    }

    private fun requestPermission() {
        // Request code 5 is matched in onRequestPermissionsResult; the order of the array fixes
        // which index holds which result.
        ActivityCompat.requestPermissions(
            this@GetStartedActivity, arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ), 5
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 5) {


            // An empty result array means the request was interrupted, and then nothing happens.
            // Index 0 is read and index 1 is write, matching the order in requestPermission.
            if (grantResults.isNotEmpty()) {
                val ext_storage_read = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val ext_storage_write = grantResults[1] == PackageManager.PERMISSION_GRANTED


                if (ext_storage_read && ext_storage_write) {
                    checkOverlay()


                } else {

                    // Only BLOCKED_OR_NEVER_ASKED for either permission opens the settings dialog.
                    // Any other denial leaves the user here to tap Start again.
                    if (PermissionUtils.getPermissionStatus(
                            this, "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) == PermissionUtils.BLOCKED_OR_NEVER_ASKED || PermissionUtils.getPermissionStatus(
                            this, "android.permission.READ_EXTERNAL_STORAGE"
                        ) == PermissionUtils.BLOCKED_OR_NEVER_ASKED
                    ) {

                        // The dialog cannot be cancelled: the positive button opens this app's
                        // details page in system settings, and the negative one dismisses it and
                        // finishes the Activity.
                        showDialog(
                            "Permission required",
                            "You have denied some permissions. Allow all Permissions at[AppSettings] > [Permissions]",
                            "Go to AppSettings",
                            { dialog, which ->
                                dialog.dismiss()
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                                        "package", packageName, null
                                    )
                                )
                                // NEW_TASK opens the settings screen in its own task rather than
                                // on top of this one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            },
                            "No Exit App",
                            { dialog, which ->
                                dialog.dismiss()
                                finish()
                            },
                            false
                        )
                    }
                }
            }


        }
    }

    private fun checkOverlay() {

        // Below API 23 no dialog is shown. If the overlay permission is already granted, the
        // method also returns without navigating, and the user taps Start again to continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {



            if (!Settings.canDrawOverlays(this)) {
                infoDialog_perm = Dialog(this)
                infoDialog_perm.setContentView(R.layout.dailogue_for_permission)
                infoDialog_perm.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                infoDialog_perm.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                )

                infoDialog_perm.show()
                val btnNo: TextView = infoDialog_perm.findViewById(R.id.btn_no_p)
                val btnYes: TextView = infoDialog_perm.findViewById(R.id.btn_yes_p)

                btnNo.setOnClickListener { infoDialog_perm.dismiss() }
                // Yes opens the overlay settings page for this package; coming back does not
                // continue on its own, so Start must be tapped again.
                btnYes.setOnClickListener {

                    val intent =
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                    startActivity(intent)
                    infoDialog_perm.dismiss()
                }


            }
        }
    }


    override fun onResume() {
        super.onResume()
        checkNewAppVersionState()
    }

    /**
     * The listener is unregistered before super.onDestroy so the update manager stops calling back
     * into this finishing Activity.
     */
    override fun onDestroy() {
        unregisterInstallStateUpdListener()
        super.onDestroy()
    }


    /**
     * Builds, shows and returns the dialog; isCancel controls whether back or an outside tap can
     * dismiss it without a button.
     */
    private fun showDialog(
        title: String,
        msg: String,
        positive: String,
        onClickPositive: DialogInterface.OnClickListener,
        negative: String,
        onClickNegative: DialogInterface.OnClickListener,
        isCancel: Boolean,
    ): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(isCancel)
        builder.setMessage(msg)
        builder.setPositiveButton(positive, onClickPositive)
        builder.setNegativeButton(negative, onClickNegative)
        val alertDialog = builder.create()
        alertDialog.show()
        return alertDialog
    }
}
