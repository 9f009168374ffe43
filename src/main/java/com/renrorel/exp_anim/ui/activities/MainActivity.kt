/*
 * Home screen that sends menu taps to other screens, shows a native ad to non-premium users and
 * displays the live battery percentage. onCreate inflates the binding first, then requests the
 * in-app review flow and stores itself in the companion so billing code can call isSuccess to hide
 * ads. When launched with the "Start" extra, it also shows a timed progress dialog and starts the
 * foreground service. Most tile taps go through showInterstitialAd, which uses a shared counter to
 * decide between showing an interstitial and navigating at once. The battery receiver registered
 * in onCreate is unregistered in onDestroy, which clears the companion reference only if it still
 * points at this instance.
 */
package com.renrorel.exp_anim.ui.activities

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivityMainBinding
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.google_ads.AdMobInterstitial
import com.renrorel.exp_anim.google_ads.InterstitialClosedListener
import com.renrorel.exp_anim.google_ads.InterstitialClosedListenerImplementer
import com.renrorel.exp_anim.interfaces.BillingInterface
import com.renrorel.exp_anim.ui.fragments.ExitDialogFragment
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.DataStore
import com.renrorel.exp_anim.utils.ForeGroundService
import com.renrorel.exp_anim.utils.PrefUtil
import com.renrorel.exp_anim.utils.ViewUtils
import com.renrorel.exp_anim.utils.analyticsEvent

class MainActivity : AppCompatActivity(), BillingInterface {

    companion object{
        /**
         * Static reference to the live activity as a BillingInterface, set in onCreate and cleared
         * in onDestroy; because it sits in the companion it outlives the activity until cleared.
         */
        var isSuccessful:BillingInterface? = null
        var ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469

        /**
         * Static so any screen can show it with its own activity; the dialog is not cancelable, so
         * only the close button or the get button dismisses it.
         */
        fun showPremiumDialog(activity: Activity) {
            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.premium_dialog_main)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCancelable(false)
            dialog.show()
            val btnGet = dialog.findViewById<MaterialButton>(R.id.btnGoPremMain)
            val btnCancel = dialog.findViewById<ImageButton>(R.id.btnDialogClose)
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            // Opens SubscriptionActivity first, then dismisses, so the dialog never outlives the
            // tap that chose the purchase screen.
            btnGet.setOnClickListener {
                activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
                dialog.dismiss()
            }
        }
    }

    /**
     * Lazy so PrefUtil is built on first use, after the activity has a context.
     */
    private val prefUtil: PrefUtil by lazy { PrefUtil(this) }
    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned only inside startService; reading it before that throws.
     */
    private lateinit var serviceIntent: Intent
    private var dataStore: DataStore? = null
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private var levelReciever: BroadcastReceiver? = null
    /**
     * Assigned in requestReviewDialog and reused by launchReview, so launchReview must only run
     * after that call.
     */
    private lateinit var manager: ReviewManager
    private var infoDialog: Dialog?=null

    /**
     * With an ad loaded and the counter at 0, the counter becomes 1, the ad is shown and the
     * listener navigates on close or on a failed show. The next tap finds 1, resets it to 0 and
     * navigates directly, so a loaded ad is offered on every other tap.
     */
    private fun showInterstitialAd(screen: String) {
        if (AdMobInterstitial.isAlreadyLoaded &&
            AdMobInterstitial.evenNumberOfAd == 0
        ) {
            AdMobInterstitial.evenNumberOfAd += 1
            AdMobInterstitial.showInterstitial(this@MainActivity, false)
            InterstitialClosedListenerImplementer.setOnInterstitialClosedMaster(object :
                InterstitialClosedListener {
                override fun onInterstitialClosed() {
                    startActivity(getIntent(screen))
                    Log.d("TAG", "onInterstitialClosed: move to next screen")
                }

                override fun onInterstitialFailedToShow() {
                    startActivity(getIntent(screen))
                    Log.d("TAG", "onInterstitialFailedToShow: move to next screen")
                }

            }
            )
        }else{
            AdMobInterstitial.evenNumberOfAd = 0
            startActivity(getIntent(screen))
            Log.d("TAG", "onCreate: move to next screen")
        }

    }
    /**
     * Maps a screen key to its activity; any unmatched string, including "Downloads", falls
     * through to DownloadsActivity. This is an overload taking a String, separate from
     * Activity.getIntent().
     */
    private fun getIntent(screen: String):Intent{
        return if (screen=="Animation_Category") Intent(this, AnimationCategorie::class.java) else
            if (screen=="Wallpaper") Intent(this, WallpaperActivity::class.java) else
                if (screen=="Battery_Info") Intent(this, BatteryInfoActivity::class.java) else
                    if(screen=="Alarm") Intent(this, SetAlarmActivity::class.java) else
                        if (screen=="Device_Info") Intent(this, DeviceInfoActivity::class.java) else
                            Intent(this, DownloadsActivity::class.java)
    }
    /**
     * Premium users get the ad view hidden and a 50 top margin on the main layout, the same layout
     * isSuccess applies when premium is bought later.
     */
    private fun showNativeAdd() {
        val isPremium = BillingUtilsIAP.isPremium()
        if (!isPremium) {
            loadNativeAd()
            binding.nativeMedium.visibility = View.VISIBLE
        } else {
            binding.nativeMedium.visibility = View.GONE
            ViewUtils.setMargins(binding.mainLayout, 0, 50, 0, 0)
        }

    }

    /**
     * Requests a single ad; when it arrives, a default template style is applied before the ad is
     * bound to the view.
     */
    private fun loadNativeAd() {
        val adLoader = AdLoader.Builder(this, AdIds.admobNativeId)
            .forNativeAd {
                val styles = NativeTemplateStyle.Builder().build()
                binding.nativeMedium.setStyles(styles)
                binding.nativeMedium.setNativeAd(it)
            }.build()
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    private fun showExitDialog() {
        val dialog = ExitDialogFragment()
        // Skips showing when the fragment manager is already destroyed, since show would fail on
        // it.
        if (!this.supportFragmentManager.isDestroyed) {
            dialog.show(this.supportFragmentManager, "exitDialogFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analyticsEvent("ActivityMain", "SCREEN_TIME")
        // in-app review
       requestReviewDialog()
        // Written before showAlertDialog reads the same key 1.5 seconds later.
        prefUtil.setBool("secondTime",true)
        // for checking is it premium or not 
        isSuccessful = this

        // The "Start" extra triggers the progress dialog and the foreground service.
        if (intent.getBooleanExtra("Start",false)){
            showAlertDialog()
            startService()
        }

        dataStore = DataStore(this)

        showNativeAdd()
        setUpButtons()


        // battery level receiver
        levelReciever = object : BroadcastReceiver() {
            // Percentage is level times 100 divided by scale in float, e.g. level 45 of scale 100
            // gives 45.0, and level 3 of scale 4 gives 75.0; a null intent leaves the view
            // unchanged.
            override fun onReceive(context: Context?, intent: Intent?) {
                val level =
                    intent?.getIntExtra(
                        BatteryManager.EXTRA_LEVEL,
                        -1
                    )?.toFloat()?.times(100)
                        ?.div(
                            intent.getIntExtra(
                                BatteryManager.EXTRA_SCALE,
                                -1
                            )
                        )
                // toInt truncates, so 45.9 shows as 45.
                level?.let { binding.waveLoadingView.setProgressValue(it.toInt()) }
                level?.let {
                    binding.waveLoadingView.setCenterTitle(
                        "${it.toInt()}%"
                    )
                }
            }
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current value
        // right after registering and the wave view fills without waiting for a change.
        registerReceiver(
            levelReciever,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )



    }

    /**
     * Asynchronous; the review flow launches only when the request task succeeds, and failures are
     * dropped without feedback.
     */
    private fun requestReviewDialog() {
        manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result
                launchReview(reviewInfo)
            }

        }
    }
    private fun launchReview(reviewInfo: ReviewInfo) {
        val flow = manager.launchReviewFlow(this, reviewInfo)
        flow.addOnCompleteListener {
        }
    }

    /**
     * Downloads, settings and premium open directly; the other tiles go through the interstitial
     * path.
     */
    private fun setUpButtons() {
        binding.animationLayout.setOnClickListener {
            showInterstitialAd("Animation_Category")

        }
        binding.premiumImage.setOnClickListener {
            showPremiumDialog(this)
        }
        binding.settingsImage.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        // The blink animation is started once here on the premium icon.
        val blink = AnimationUtils.loadAnimation(this, R.anim.blink)
        binding.premiumImage.startAnimation(blink)
        // batteryButton
        binding.batteryInfoLayout.setOnClickListener {
            showInterstitialAd("Battery_Info")
        }

        binding.setWallpaper.setOnClickListener {
            showInterstitialAd("Wallpaper")
        }

        binding.alarmLayout.setOnClickListener {
            showInterstitialAd("Alarm")
        }
        binding.downLoadsLayout.setOnClickListener {
            startActivity(getIntent("Downloads"))
        }
        binding.deviceInfoLayout.setOnClickListener {
            showInterstitialAd("Device_Info")
        }

    }

    /**
     * Shows a non-cancelable progress dialog, then after 1500 ms on the main looper dismisses it
     * and offers the premium dialog if the flag is set, the user is not premium and the activity
     * is still alive.
     */
    private fun showAlertDialog() {
        // a little delay has been taken to show the progress bar
        val dialog: Dialog = Dialog(this)
        dialog.setContentView(R.layout.progress_dialog)
        dialog.setCancelable(false)

        (dialog.window)!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.transparent
            )
        )
        dialog.show()

        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({
            try {
                if (dialog.isShowing) dialog.dismiss()
                // The isFinishing and isDestroyed checks stop a dialog from being attached to a
                // window that is gone.
                if (prefUtil.getBool("secondTime",true) && !BillingUtilsIAP.isPremium() && !isFinishing && !isDestroyed){
                    showPremiumDialog(this)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }, 1500)
    }


    /**
     * Starts the service only if it is not already running; from Android O onward
     * startForegroundService is required for a background start, and the service must then call
     * startForeground.
     */
    private fun startService() {
        serviceIntent = Intent(this, ForeGroundService::class.java)
        if (!foregroundServiceRunning()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                startService(serviceIntent)
            else {
                startForegroundService(serviceIntent)
            }
        }
    }

    /**
     * Matches running services by fully qualified class name against ForeGroundService.
     */
    private fun foregroundServiceRunning(): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ForeGroundService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }


    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted.
     */
    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 999 with RESULT_OK, reading the picked ringtone URI from the
        // result extras.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            val uri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)

            if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
                try {
                    if (!Settings.canDrawOverlays(this)) {
                        checkPermission()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Back shows the exit dialog instead of calling super, so the activity stays open until the
     * dialog acts.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Here intent is the Activity property backed by getIntent/setIntent, not the String
        // overload above.
        if (intent != null) {
            intent = null
        }
        levelReciever?.let { unregisterReceiver(it) }
        // Identity check so a newer MainActivity that already replaced the reference is not
        // cleared.
        if (isSuccessful === this) isSuccessful = null
    }

    /**
     * Billing callback after a purchase; hides the native ad and applies the same margin as the
     * premium branch of showNativeAdd.
     */
    override fun isSuccess() {
        binding.nativeMedium.visibility = View.GONE
        ViewUtils.setMargins(binding.mainLayout, 0, 50, 0, 0)
    }

}
