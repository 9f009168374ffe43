/*
 * Runs the home screen. On creation it inflates the view binding, loads a banner ad, shows a
 * 12-hour clock and a date, and keeps both current through a minute-tick broadcast receiver that
 * is registered in onCreate and unregistered in onDestroy. The clock fields hour, hourAMPM, min
 * and AMPM are shared between the first render and the receiver, which overwrites them on each
 * tick. Taps on the tiles open the animation, battery info, settings and alarm screens; the alarm
 * tile first checks the system write-settings permission. Back presses show an interstitial and
 * then an exit dialog instead of closing the screen.
 */
package com.renrorel.exp_anim

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renrorel.exp_anim.ads.AdsManager
import com.renrorel.exp_anim.databinding.ActivityMainBinding
import com.renrorel.exp_anim.utils.AWS
import com.renrorel.exp_anim.utils.DataStore
import com.renrorel.exp_anim.ui.fragments.ExitDialogFragment
import com.renrorel.exp_anim.utils.PrefUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MainActivity : AppCompatActivity() {


    lateinit var aws: AWS

    lateinit var dataStore: DataStore

    var isEnabled = false

    lateinit var infoDialog: Dialog
    lateinit var infoDialog_exit: Dialog

    lateinit var serviceIntent: Intent

    lateinit var binding: ActivityMainBinding

    var call = 0

    /**
     * Nullable because it is only assigned in onCreate; onDestroy passes it to unregisterReceiver
     * to end the registration made there.
     */
    private var tickReceiver: BroadcastReceiver? = null


    /**
     * Evaluated when the activity object is constructed, before onCreate runs. HOUR counts 0 to 11
     * for the 12-hour display, while HOUR_OF_DAY counts 0 to 23 and only decides AM or PM.
     */
    var hour = Calendar.getInstance().get(Calendar.HOUR)
    var hourAMPM = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    var min = Calendar.getInstance().get(Calendar.MINUTE)
    var AMPM = ""

    /**
     * Shared by the first date render and every tick refresh; formats in the default locale as
     * abbreviated weekday, abbreviated month, unpadded day and four-digit year.
     */
    @SuppressLint("SimpleDateFormat")
    val sdf = SimpleDateFormat("EEE, MMM d yyyy")
    /**
     * Formatted when the activity is created, and again on each minute tick, so the label follows
     * a midnight while the activity stays alive.
     */
    val currentDate = sdf.format(Date())

    @SuppressLint("SimpleDateFormat")
    val dtf = SimpleDateFormat("hh:mm")
    val currentTime = dtf.format(Date())


    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        AdsManager.getInstance().loadBannerAd(binding.addViewBanner, this)
        
        dataStore = DataStore(this)

        val tvTimeMain = findViewById<TextView>(R.id.tv_time_main)

        // HOUR reports midnight and noon as 0, so both become 12; at 00:05 the label reads " 12:05
        // AM".
        if (hour == 0) {

            hour = 12
        }
        // At 13:07, HOUR is 1 and HOUR_OF_DAY is 13, so the label reads " 1:07 PM".
        if (hourAMPM >= 12) {

            AMPM = "PM"
        } else {

            AMPM = "AM"
        }
        // Minutes are not zero-padded by the template, so 0 to 9 get a literal 0 prepended; minute
        // 5 prints as "05". The hour stays unpadded.
        if (min <= 9) {
            tvTimeMain.text = " $hour:0$min $AMPM"
        } else {
            tvTimeMain.text = " $hour:$min $AMPM"
        }


        // Refresh the clock text every minute
        tickReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The receiver is registered only for ACTION_TIME_TICK, which the system sends
                // once per minute, so the action is expected to be set.
                val action: String = intent.action!!
                if (action == Intent.ACTION_TIME_TICK) {
                    Log.e("TESTTAG", "CALLED Time changed")

                    // Each tick re-reads the calendar and repeats the same 12-hour conversion as
                    // the first render, writing into the shared fields.
                    hour = Calendar.getInstance().get(Calendar.HOUR)
                    hourAMPM = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    min = Calendar.getInstance().get(Calendar.MINUTE)
                    if (hour == 0) {

                        hour = 12
                    }
                    if (hourAMPM >= 12) {

                        AMPM = "PM"
                    } else {

                        AMPM = "AM"
                    }
                    if (min <= 9) {
                        tvTimeMain.text = " $hour:0$min $AMPM"
                    } else {
                        tvTimeMain.text = " $hour:$min $AMPM"
                    }
                    // The date label is set from a fresh format of the current time rather than
                    // from currentDate, so it rolls over after midnight.
                    findViewById<TextView>(R.id.tv_date_main).text = sdf.format(Date())

                }
            }
        }
        // ACTION_TIME_TICK can only be received by a receiver registered at runtime. Registering
        // here and unregistering in onDestroy keeps updates running while the activity is stopped.
        registerReceiver(tickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))


        val tvDateMain = findViewById<TextView>(R.id.tv_date_main)

        // currentDate was formatted when the activity was constructed; later refreshes come only
        // from the tick receiver.
        tvDateMain.text = currentDate

        binding.animationLayout.setOnClickListener {
            // Assigns the activity's own intent property, so later getIntent calls return this
            // navigation intent.
            intent = Intent(
                applicationContext,
                SelectAnimationActivity::class.java
            )
            startActivity(intent)
            // The interstitial is requested right after the new screen is started.
            AdsManager.getInstance().showInterstitial(this)
        }

        binding.batteryInfoLayout.setOnClickListener {
            intent = Intent(
                applicationContext,
                BatteryInfoActivity::class.java
            )
            startActivity(intent)
        }

        binding.settingsImage.setOnClickListener {
            intent = Intent(
                applicationContext,
                SettingsActivity::class.java
            )
            startActivity(intent)
        }

        binding.alarmLayout.setOnClickListener {

            // Writing system settings needs a special permission that the user grants from a
            // system screen. A fresh dialog is built on each tap until it is granted.
            if (!Settings.System.canWrite(applicationContext)) {
                infoDialog = Dialog(this)
                infoDialog.setContentView(R.layout.dailogue_for_alarm)
                infoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                infoDialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                infoDialog.show()

                val btnYes = infoDialog.findViewById<TextView>(R.id.btn_yes_alarm)
                val btnNo = infoDialog.findViewById<TextView>(R.id.btn_no_alarm)

                btnYes.setOnClickListener {
                    // Nothing rechecks the permission on return; the next tap on the tile checks
                    // it again.
                    startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS))
                    infoDialog.dismiss()

                }
                btnNo.setOnClickListener {
                    infoDialog.dismiss()
                }
            } else {

                intent = Intent(
                    applicationContext,
                    SetAlarmActivity::class.java
                )
                startActivity(intent)
            }


        }


    }


    /**
     * Returns true only when external storage write permission is granted.
     */
    private fun checkPermission(): Boolean {
        val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val result = ContextCompat.checkSelfPermission(this, writePermission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun dialoginit() {
        infoDialog = Dialog(this)
        infoDialog.setContentView(R.layout.dailogue_for_alarm)
        infoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        infoDialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * If a rationale should be shown, the user is sent to this app's details page in system
     * settings; otherwise both storage permissions are requested with code 1001.
     */
    private fun requestPermission() {
        val writePermission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, writePermission)) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 1001)
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only code 999 with RESULT_OK is processed; any other result is ignored.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                data?.apply {
                    // Reads the ringtone URI returned by the system ringtone picker.
                    val uri: Uri? = this.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)


                }

                if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
                    try {
                        if (!Settings.canDrawOverlays(this)) {
                            checkPermission()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(tickReceiver)
    }

    /**
     * super is not called, so Back never finishes the activity directly. The exit dialog is posted
     * 500 ms later on the main looper, after the interstitial call.
     */
    override fun onBackPressed() {
        AdsManager.getInstance().showInterstitial(this)

        Handler(Looper.getMainLooper()).postDelayed({
            ExitDialogFragment().show(supportFragmentManager, "exitDialogFragment")
        }, 500)
    }


    companion object {
        /**
         * Request code compared against requestCode in onActivityResult; as a companion var it is
         * shared by every instance.
         */
        var ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469




    }

}
