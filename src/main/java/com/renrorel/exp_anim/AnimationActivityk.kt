/*
 * Shows a full-screen clock, date, battery level and charging GIF that can appear over the lock
 * screen and turn the display on. onCreate binds the views and fills in the time and date once. It
 * then registers three runtime receivers: battery changes update the percentage, minute ticks
 * redraw the time and date, and a custom action closes the screen. Every receiver is collected in
 * receivers so that onDestroy can unregister them together. The main GIF comes from the shared
 * CommVars.image set by the apply screens, with a bundled fallback, and a double tap on the layout
 * or the GIF closes the activity.
 */
package com.renrorel.exp_anim

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.renrorel.exp_anim.interfaces.DoubleClickListener
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DoubleClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import pl.droidsonroids.gif.GifImageView

class AnimationActivityk : AppCompatActivity() {

    lateinit var ivGif: GifImageView
    lateinit var ivElectric: GifImageView
    lateinit var tvBatteryLevelAnim: TextView
    lateinit var tvTimeAnim: TextView
    lateinit var tvDateAnim: TextView
    lateinit var layoutClick: ConstraintLayout

    var wakeLock: PowerManager.WakeLock? = null
    private val receivers = mutableListOf<BroadcastReceiver>()

    var calendar = Calendar.getInstance()
    /**
     * HOUR is the 12-hour field (0 to 11) and HOUR_OF_DAY is the 24-hour field (0 to 23); the
     * first is what gets shown, and the second only decides AM or PM.
     */
    var hour = Calendar.getInstance().get(Calendar.HOUR)
    var hourAMPM = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    var min = Calendar.getInstance().get(Calendar.MINUTE)
    var AMPM = ""

    /**
     * The date text is formatted when the activity is constructed, and again on each minute tick
     * below, so it follows a midnight while the screen stays open.
     */
    val sdf = SimpleDateFormat("EEE ,MMM d yyyy")
    val currentDate = sdf.format(Date())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature has to be requested before setContentView, which throws if the two
        // calls are made in the other order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_anim)
        layoutClick = findViewById(R.id.layout_click)
        tvTimeAnim = findViewById(R.id.tv_time_anim)
        tvDateAnim = findViewById(R.id.tv_date_anim)
        tvBatteryLevelAnim = findViewById(R.id.tv_battery_level_anim)
        ivElectric = findViewById(R.id.iv_electric)
        try {
            Glide.with(applicationContext).asGif()
                .load(R.drawable.power_icon)
                .into(ivElectric)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvDateAnim.text = currentDate
        // The same rules apply on each minute tick below. At 00:05, HOUR is 0 and HOUR_OF_DAY is
        // 0, which gives " 12:05 AM". At 13:30 they are 1 and 13, which gives " 1:30 PM". The zero
        // pad turns 9 minutes into ":09".
        AMPM = if (hourAMPM >= 12) {
            "PM"
        } else {
            "AM"
        }
        if (hour == 0) {
            hour = 12
        }

        if (min <= 9) {
            tvTimeAnim.text = " $hour:0$min $AMPM"
        } else {
            tvTimeAnim.text = " $hour:$min $AMPM"
        }

        // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the current state and the
        // level appears without waiting for a change; the raw "level" extra is shown with a
        // percent sign, or 0 if it is absent.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val level = intent!!.getIntExtra("level", 0)
                tvBatteryLevelAnim.text = "$level%"
            }
        }.also(receivers::add), IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered in code, so
        // this one cannot be declared in the manifest; the action check below lets only that
        // action through.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action!!
                when {
                    action.compareTo(Intent.ACTION_TIME_TICK) == 0 -> {

                        hour = Calendar.getInstance().get(Calendar.HOUR)
                        hourAMPM = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                        min = Calendar.getInstance().get(Calendar.MINUTE)

                        AMPM = if (hourAMPM >= 12) {
                            "PM"
                        } else {
                            "AM"
                        }
                        if (hour == 0) {
                            hour = 12
                        }

                        if (min <= 9) {
                            tvTimeAnim.text =
                                " $hour:0$min $AMPM"
                        } else {
                            tvTimeAnim.text =
                                " $hour:$min $AMPM"
                        }

                        tvDateAnim.text = sdf.format(Date())
                        Log.e("ROWAN", "CALL IN $hour:$min")
                    }
                }
            }
        }.also(receivers::add), IntentFilter(Intent.ACTION_TIME_TICK))


        // Lets this screen appear above the keyguard and switch the display on when it is
        // launched.
        showWhenLockedAndTurnScreenOn()

        layoutClick.setOnClickListener(DoubleClick(object : DoubleClickListener {
            override fun onSingleClick(view: View) {
                Toast.makeText(this@AnimationActivityk, "Double tap to close", Toast.LENGTH_SHORT).show()
            }

            override fun onDoubleClick(view: View) {
                finish()
            }

        }))

        ivGif = findViewById(R.id.iv_gif)
        try {
            // A null image means nothing has been applied yet, so the bundled animated drawable is
            // loaded as a GIF instead.
            if (CommVars.image != null) {
                Glide.with(applicationContext).load(CommVars.image).into(ivGif)
            } else {

                Glide.with(applicationContext).asGif()
                    .load(R.drawable.b3).into(ivGif);
            }
        } catch (e: Exception) {
            Log.e("try", "tryyy = ${e.message}")
        }

        ivGif.setOnClickListener(DoubleClick(object : DoubleClickListener {
            override fun onSingleClick(view: View) {
                Toast.makeText(this@AnimationActivityk, "Double tap to close", Toast.LENGTH_SHORT).show()
            }

            override fun onDoubleClick(view: View) {
                finish()
            }

        }))

        // Closes this screen when "com.hello.action" is broadcast
        val filter = IntentFilter()

        val closeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finish()
            }
        }

        filter.addAction("com.hello.action")
        registerReceiver(closeReceiver, filter)
        // Unlike the two receivers above, this one is not added through also, so this add is what
        // lets onDestroy unregister it.
        receivers.add(closeReceiver)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the three receivers added in onCreate; each one has to be in the list, since
        // a receiver still registered when the activity is destroyed is leaked.
        receivers.forEach(::unregisterReceiver)
    }

    /**
     * Uses the activity methods from API 27 (O_MR1) on, and the older window flags below that.
     */
    private fun showWhenLockedAndTurnScreenOn() {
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

    override fun onBackPressed() {
        super.onBackPressed()

        finish()

    }

}
