/*
 * Runs a full-screen alert that can appear over the lock screen and wake it, blinks the
 * battery-full view, and plays a ringtone. The ringtone is the one chosen in CommVars.tone, or the
 * device default when that is null. The screen closes on a double tap on the layout or the icon,
 * which also stops the sound, or on the back button, or when the registered broadcast arrives.
 * onDestroy stops the ringtone again and unregisters the receiver set up in onCreate.
 */
package com.renrorel.exp_anim.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivityBatteryFullBinding
import com.renrorel.exp_anim.interfaces.DoubleClickListener
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DoubleClick

class BatteryFullActivity : AppCompatActivity() {
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * It can stay null if RingtoneManager returns none, so every use goes through a null-safe
     * call.
     */
    var ringtone: Ringtone? = null;
    lateinit var binding: ActivityBatteryFullBinding;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, which is why the
        // binding is inflated first and the content is set only after the title and fullscreen
        // flags.
        binding = ActivityBatteryFullBinding.inflate(layoutInflater);
        //HIDING Title Bar of this Activity Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        //Making this Activity full Screen by hiding Notification Bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(binding.root);


        showWhenLockedAndTurnScreenOn()

        //Close this screen when the "com.hello.action" broadcast arrives
        setUpReceiver()
        setRingtone();
        setUpButtons();
        showAnimation();
    }

    private fun showAnimation() {
        val anim: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.blink)

        binding.batteryFull.startAnimation(anim)
    }

    private fun setUpButtons() {

        // A single tap only shows a hint. A double tap stops a playing ringtone before finishing,
        // so the sound does not outlive the screen.
        binding.layoutBatteryFull.setOnClickListener(DoubleClick(object : DoubleClickListener{
            override fun onSingleClick(v: View?) {
                Toast.makeText(this@BatteryFullActivity, "Double tap to close", Toast.LENGTH_SHORT).show()
            }

            override fun onDoubleClick(v: View?) {
                if (ringtone?.isPlaying == true) {
                    ringtone?.stop()
                }
                finish()
            }
        }))


        // The same handler sits on the icon, so taps that land on it count as well.
        binding.batteryFull.setOnClickListener(DoubleClick(object : DoubleClickListener{
            override fun onSingleClick(v: View?) {
                Toast.makeText(this@BatteryFullActivity, "Double tap to close", Toast.LENGTH_SHORT).show()
            }

            override fun onDoubleClick(v: View?) {
                if (ringtone?.isPlaying == true) {
                    ringtone?.stop()
                }
                finish()
            }
        }))
    }

    private fun setRingtone() {
        // A null tone falls back to the device default ringtone URI.
        ringtone = if (CommVars.tone == null) {
            val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            RingtoneManager.getRingtone(applicationContext, notification)
        } else {
            RingtoneManager.getRingtone(applicationContext, CommVars.tone)
        }
        ringtone?.play()

        //Kind of Loop for Audio in Android 9
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // isLooping exists only from API 28. On earlier versions the ringtone plays once.
            ringtone?.isLooping = true
        }
    }

    private fun setUpReceiver() {
        val filter = IntentFilter()
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Any broadcast matching the filter closes the screen, and onDestroy then stops
                // the ringtone.
                finish()
            }
        }

        filter.addAction("com.hello.action")
        registerReceiver(broadcastReceiver, filter)
    }

    private fun showWhenLockedAndTurnScreenOn() {
        // setShowWhenLocked and setTurnScreenOn exist from API 27. Older versions get the same
        // effect through window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        ringtone?.stop()
        // It pairs with the registerReceiver in setUpReceiver, which onCreate always calls.
        unregisterReceiver(broadcastReceiver)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // onDestroy calls stop again later, which the null-safe calls tolerate.
        ringtone?.stop()
    }


}
