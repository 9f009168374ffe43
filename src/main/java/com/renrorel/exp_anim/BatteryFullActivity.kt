/*
 * Shows a blinking full-battery alert over the lock screen while a ringtone plays, and closes on a
 * double tap or a back press. The tone is the shared CommVars.tone when set, otherwise the
 * device's default ringtone. It starts in onCreate and is stopped when the activity is destroyed,
 * or, for a custom tone, on back press.
 */
package com.renrorel.exp_anim

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renrorel.exp_anim.interfaces.DoubleClickListener
import com.renrorel.exp_anim.databinding.ActivityBatteryFullBinding
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DoubleClick

class BatteryFullActivity : AppCompatActivity() {

    lateinit var binding: ActivityBatteryFullBinding
    private var progressStatus = 0
    lateinit var ringtone: Ringtone

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatteryFullBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(binding.root)

        showWhenLockedAndTurnScreenOn()

        // A null CommVars.tone means no custom sound was chosen, so the system default ringtone
        // URI is resolved instead.
        if (CommVars.tone == null) {
            var defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ringtone = RingtoneManager.getRingtone(applicationContext, defaultSoundUri)
        } else {
            ringtone = RingtoneManager.getRingtone(applicationContext, CommVars.tone)
        }

        ringtone.play()
        // setLooping exists only from API 28 (P); on older versions the tone plays once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ringtone.setLooping(true)

        // The background layout and the battery view get the same double-tap handler: one tap
        // shows a hint toast, and a double tap closes the screen.
        binding.layoutBatteryFull.setOnClickListener(DoubleClick(object : DoubleClickListener {
            override fun onSingleClick(view: View?) {
                Toast.makeText(this@BatteryFullActivity, "Double tap to close", Toast.LENGTH_SHORT).show()
            }

            override fun onDoubleClick(v: View?) {
                finish()
            }

        }))

        binding.batteryFull.setOnClickListener(DoubleClick(object : DoubleClickListener {
            override fun onSingleClick(view: View?) {
                Toast.makeText(this@BatteryFullActivity, "Double tap to close", Toast.LENGTH_SHORT).show()
            }

            override fun onDoubleClick(v: View?) {
                finish()
            }

        }))
        // Create an object of
        // Animation class and set the
        // animation of blinking
        val blink: Animation = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.blink
        )
        binding.batteryFull.startAnimation(blink)
    }

    /**
     * Same lock-screen handling as the clock screen: the activity methods from API 27 on, and the
     * window flags below that.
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

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids an exception if the activity is destroyed before onCreate
        // has assigned the ringtone.
        if (this::ringtone.isInitialized) {
            ringtone.stop()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Only a custom tone is stopped here; the default tone is left to onDestroy, which runs
        // once the back press has finished the activity.
        if (CommVars.tone != null) {
            ringtone.stop()
        }
    }

}
