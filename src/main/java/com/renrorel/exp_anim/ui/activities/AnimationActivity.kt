/*
 * Shows a full-screen charging animation that can appear over the lock screen, with the clock, the
 * date, the battery percentage and, for non-premium users, a banner ad. onCreate sets up the
 * window, layout, close timer, clock and tap handlers, and onResume registers the battery
 * receiver. Each battery level change restarts a timer that counts up two decimal digits shown
 * after the whole percentage. The activity closes after a timed countdown, on taps chosen by the
 * "EndingTime" preferences, on a custom broadcast, or when a full battery hands over to
 * BatteryFullActivity. One main-looper handler runs both the close timer and the digit counter,
 * and onDestroy unregisters the receivers and removes both runnables from it.
 */
package com.renrorel.exp_anim.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivityAnimBinding
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.google_ads.admanager.AdsManager
import com.renrorel.exp_anim.interfaces.DoubleClickListener
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DoubleClick
import com.renrorel.exp_anim.utils.PrefUtil
import com.renrorel.exp_anim.utils.analyticsEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AnimationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAnimBinding
    private lateinit var tickReciever: BroadcastReceiver
    private lateinit var levelReciever: BroadcastReceiver
    private lateinit var receiver: BroadcastReceiver
    /**
     * hour is the 12-hour field (0 to 11) and hourAMPM the 24-hour field (0 to 23), which is used
     * only to pick AM or PM. Both are read when the instance is built and read again on each
     * minute tick.
     */
    var hour = Calendar.getInstance()[Calendar.HOUR]
    var hourAMPM = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
    var min = Calendar.getInstance()[Calendar.MINUTE]
    var AMPM = ""
    /**
     * Both start at -1, which is never a real level, so the first battery broadcast always counts
     * as a change and starts the digit counter.
     */
    var batteryPercent = -1f
    var shownBatteryPercent = -1f
    /**
     * The date is formatted when the activity is created and again on each minute tick, so it
     * follows a midnight while the screen stays open.
     */
    val sdf = SimpleDateFormat("EEE ,MMM d yyyy")
    /**
     * Formatted once when the instance is built. Only setDataAndTime shows it; the tick receiver
     * formats a new Date itself.
     */
    private val currentDate = sdf.format(Date())


    /**
     * Kept in fields so that onDestroy can remove them from the shared handler; runnable is
     * replaced each time startHandler runs.
     */
    private var closeTimerRunnable: Runnable? = null
    private var runnable: Runnable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsEvent("AnimationActivity", "SCREEN_TIME")
        // requestFeature must be called before the window gets its content, so showFullScreen has
        // to run before setContentView.
        showFullScreen()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anim)
        showBanner()
        try {
            Glide.with(this).asGif().load(R.drawable.power_icon).into(binding.ivElectric)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // handler is declared further down, but property initializers run when the instance is
        // built, so it already exists when onCreate posts to it.
        startAnimHandler()
        setDataAndTime()
        tickReceived()
        setUpAll()
        showWhenLockedAndTurnScreenOn()
    }

    private fun showBanner() {
        val isPremium = BillingUtilsIAP.isPremium()
        if (!isPremium) {
            // The banner is loaded and shown only when BillingUtilsIAP reports no premium
            // purchase; otherwise it is hidden with GONE so it takes no space.
            AdsManager.getInstance()
                ?.showAdMobBanner(this, binding.addViewBanner, AdIds.admobBannerId)
            binding.addViewBanner.visibility = View.VISIBLE
        } else binding.addViewBanner.visibility = View.GONE
    }

    /**
     * Builds the time label from the fields. For example, at 13:05 hour is 1 and hourAMPM is 13,
     * giving " 1:05 PM"; at 00:07 hour 0 becomes 12, giving " 12:07 AM". Minutes up to 9 get a
     * leading zero.
     */
    private fun setDataAndTime() {
        binding.tvDateAnim.text = currentDate
        AMPM = if (hourAMPM >= 12) "PM" else "AM"
        if (hour == 0) hour = 12
        if (min <= 9) binding.tvTimeAnim.text = " $hour:0$min $AMPM"
        else binding.tvTimeAnim.text = " $hour:$min $AMPM"
    }

    private fun setUpAll() {
        // The "method" value picks the closing gesture: 0 closes on a single tap, and 1 closes on
        // a double tap and shows a toast on a single tap. Any other value shows the toast and
        // never closes. The same pair of handlers is attached to the whole layout and to the GIF.
        val endingTimePrefs = getSharedPreferences("EndingTime", MODE_PRIVATE)
        binding.layoutClick.setOnClickListener(
            DoubleClick(
                object : DoubleClickListener {
                    override fun onSingleClick(view: View) {
                        if (endingTimePrefs.getInt("method", 0) == 0) this@AnimationActivity.finish()
                        else Toast.makeText(
                            this@AnimationActivity,
                            "Double tap to close",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    override fun onDoubleClick(view: View) {
                        if (endingTimePrefs.getInt("method", 0) == 1)
                            this@AnimationActivity.finish()
                    }
                }
            )
        )
        // The GIF is loaded only when CommVars.image is set, and a failure is ignored, so the rest
        // of the screen still shows.
        try {
            if (CommVars.image != null) Glide.with(this.applicationContext).asGif()
                .load(CommVars.image).into(binding.ivGif)
        } catch (e: Exception) {

        }

        binding.ivGif.setOnClickListener(
            DoubleClick(
                object : DoubleClickListener {
                    override fun onSingleClick(view: View) {
                        if (endingTimePrefs.getInt("method", 0) == 0)
                            this@AnimationActivity.finish()
                        else Toast.makeText(
                            this@AnimationActivity,
                            "Double tap to close",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    override fun onDoubleClick(view: View) {
                        if (endingTimePrefs.getInt("method", 0) == 1)
                            this@AnimationActivity.finish()
                    }
                }
            )
        )
        // Any broadcast with this custom action closes the screen, so other components can dismiss
        // it.
        val filter = IntentFilter()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                this@AnimationActivity.finish()
            }

        }
        filter.addAction("com.hello.action")
        registerReceiver(receiver, filter)
    }

//=============================================================================================//
    /*function to get time receiver for the activity*/
//=============================================================================================//
    private fun tickReceived() {
        tickReciever = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // Repeats the time formatting of setDataAndTime with fresh Calendar values and
                // also refreshes the date, so the date changes after midnight.
                if (action!!.compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    hour = Calendar.getInstance()[Calendar.HOUR]
                    hourAMPM = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                    min = Calendar.getInstance()[Calendar.MINUTE]
                    AMPM = if (hourAMPM >= 12) "PM" else "AM"
                    if (hour == 0) hour = 12
                    if (min <= 9) binding.tvTimeAnim.text = " $hour:0$min $AMPM"
                    else binding.tvTimeAnim.text = " $hour:$min $AMPM"
                    binding.tvDateAnim.text = sdf.format(Date())
                    Log.e("CORWIN","CALL IN $hour:$min")
                }
            }
        }
        // ACTION_TIME_TICK is sent once a minute and reaches only receivers registered in code,
        // such as this one.
        registerReceiver(tickReciever, IntentFilter(Intent.ACTION_TIME_TICK))
    }

//=============================================================================================//
    /*function to get charging receiver for the activity*/
//=============================================================================================//
    var batteryFullLaunches = 0
    private fun onLevelReceived() {
        levelReciever = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                var level: Float? = null

                if (intent != null) {
                    // Converts the raw level to a percentage using the reported scale. For
                    // example, level 57 with scale 100 gives 57.0, and level 114 with scale 200
                    // also gives 57.0.
                    level =
                        intent.getIntExtra(
                            BatteryManager.EXTRA_LEVEL,
                            -1
                        ).toFloat() * 100 / intent.getIntExtra(
                            BatteryManager.EXTRA_SCALE,
                            -1
                        )
                }
                batteryPercent = level!!
                // Only a real change of level restarts the counter and resets both decimal digits
                // to "0". Repeated broadcasts with the same level leave the running animation
                // alone.
                if (batteryPercent != shownBatteryPercent) {
                    startHandler()
                    binding.batteryLevelFloatValueEnd.text = "0"
                    binding.batteryLevelFloatValue.text = "0"
                    // Shows the whole percentage followed by a dot; the two digit views after it
                    // supply the counted decimals.
                    binding.tvBatteryLevelAnim.text = "${level.toInt()}."
                    shownBatteryPercent = batteryPercent
                }
                // At 100 the decimal views are hidden and the dot is dropped, so the label reads
                // just "100".
                if (level >= 100) {
                    binding.batteryLevelFloatValueEnd.visibility = View.GONE
                    binding.batteryLevelFloatValue.visibility = View.GONE
                    binding.tvBatteryLevelAnim.text = "${level.toInt()}"
                    // The receiver keeps firing while the level stays at 100, so batteryFullLaunches
                    // limits the full-battery screen to one launch per instance of this activity.
                    if (PrefUtil(context).getBool("anim_service") && PrefUtil(context).getBool("alarm_service") && batteryFullLaunches == 0) {
                        batteryFullLaunches++
                        val batteryFullIntent = Intent(context, BatteryFullActivity::class.java)
                        batteryFullIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context!!.startActivity(batteryFullIntent)
                        this@AnimationActivity.finish()
                    }
                }
            }
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
        // at once and the percentage appears right after onResume.
        registerReceiver(
            levelReciever,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

//=============================================================================================//
    /*function to start handler that work on when animation finish*/
//=============================================================================================//
    private fun startAnimHandler() {
        val endingTimePrefs = getSharedPreferences("EndingTime", MODE_PRIVATE)
        // "ending_time" selects how many seconds the screen stays open: 0 gives 15, 1 gives 30 and
        // 2 gives 60. Any other value starts no timer, so the screen stays open until a tap or a
        // broadcast closes it.
        when (endingTimePrefs.getInt("ending_time", 0)) {
            0 -> {
                var seconds = 0 //amount of seconds passed
                // The runnable counts one second per run and keeps reposting itself even after
                // calling finish, until onDestroy removes it from the handler.
                closeTimerRunnable = Runnable {
                    seconds++
                    if (seconds == 15) this@AnimationActivity.finish()
                    handler.postDelayed(closeTimerRunnable!!, 1000)
                }
                handler.postDelayed(closeTimerRunnable!!, 1000)
            }
            1 -> {
                var seconds = 0 //amount of seconds passed
                closeTimerRunnable = Runnable {
                    seconds++
                    if (seconds == 30) this@AnimationActivity.finish()
                    handler.postDelayed(closeTimerRunnable!!, 1000)
                }
                handler.postDelayed(closeTimerRunnable!!, 1000)
            }
            2 -> {
                var seconds = 0 //amount of seconds passed
                closeTimerRunnable = Runnable {
                    seconds++
                    if (seconds == 60) this@AnimationActivity.finish()
                    handler.postDelayed(closeTimerRunnable!!, 1000)
                }
                handler.postDelayed(closeTimerRunnable!!, 1000)
            }
        }
    }

//=============================================================================================//
    /*function to handle the update of battery percent*/
//=============================================================================================//
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Counts poscount from 1 to 99 and shows it as two decimal digits, slowing down as it rises:
     * steps come every 0.8 s up to 20, every 1 s up to 60, every 1.2 s up to 70, every 2.5 s up to
     * 95 and every 5.5 s up to 99. That takes about two and a half minutes.
     */
    private fun startHandler() {
        var poscount = 0
        var delay = 800;
        runnable = Runnable {
            when {
                poscount == 0 -> delay = 800
                poscount == 20 -> delay = 1000
                poscount == 60 -> delay = 1200
                poscount == 70 -> delay = 2500
                poscount == 95 -> delay = 5500
            }
            // At 99 the runnable stops without reposting, so the digits stay at 99 until the next
            // level change starts a new count.
            if (poscount == 99) {
                Log.e("second", "$poscount")
                poscount = 0
                delay = 800
                handler.removeCallbacks(runnable!!)
            } else {
                // Clears any pending post of this runnable before reposting it, so only one step
                // is ever queued.
                handler.removeCallbacks(runnable!!)
                poscount++
                val countText = poscount.toString()
                // The last digit is shown on every step, but the tens view changes only when the
                // last digit rolls over to '0'. For example, 37 sets the last digit to "7", and 40
                // sets it to "0" and the tens view to "4".
                if (countText.length == 1) {
                    binding.batteryLevelFloatValueEnd.text = "${countText[0]}"
                } else {
                    binding.batteryLevelFloatValueEnd.text = "${countText[1]}"
                    if (countText[1] == '0') {
                        binding.batteryLevelFloatValue.text = "${countText[0]}"
                    }
                }
                handler.postDelayed(runnable!!, delay.toLong())
            }
        }
        handler.postDelayed(runnable!!, delay.toLong())

        // Each change of either digit plays the slide_up animation on that view, so every step of
        // the counter appears to roll upward.
        binding.batteryLevelFloatValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val slideUp = AnimationUtils.loadAnimation(this@AnimationActivity, R.anim.slide_up)
                binding.batteryLevelFloatValue.startAnimation(slideUp)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.batteryLevelFloatValueEnd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val slideUp = AnimationUtils.loadAnimation(this@AnimationActivity, R.anim.slide_up)
                binding.batteryLevelFloatValueEnd.startAnimation(slideUp)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun showWhenLockedAndTurnScreenOn() {
        // From API 27 the activity methods handle showing over the lock screen and waking the
        // display; older versions use the equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver of the last resume is dropped first, so only one stays registered.
        if (::levelReciever.isInitialized) unregisterReceiver(levelReciever)
        onLevelReceived()

    }


    private fun showFullScreen() {
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // From API 30 the platform insets controller hides the status and navigation bars; older
        // versions use the compat controller to hide the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.decorView.windowInsetsController?.hide(
            WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        )
        else WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Unregisters the three receivers and removes both runnables, so no callback touches the views
     * of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(levelReciever)
            unregisterReceiver(tickReciever)
            unregisterReceiver(receiver)
            runnable?.let { handler.removeCallbacks(it) }
            closeTimerRunnable?.let { handler.removeCallbacks(it) }
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
