/*
 * Runs as a foreground service that watches charger and screen broadcasts: plugging in opens
 * AnimationActivity, unplugging sends a broadcast limited to this package, and screen on and off
 * events go to lockReceiver. Its running state is kept both in CommVars.isServiceRunning and in
 * the anim_service preference, set in onCreate and cleared in onDestroy.
 */
package com.renrorel.exp_anim.utils

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.AnimationActivity

class ForeGroundService : Service() {
    private val lockReceiver = LockBroadCastReciver()
    private val powerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only these two actions are registered, so the flag is true on connect and false on
            // disconnect.
            CommVars.isConnected = intent.action == Intent.ACTION_POWER_CONNECTED
            if (CommVars.isConnected) {
                // A service is not an activity, so launching one from it needs the new task flag.
                startActivity(Intent(context, AnimationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                sendBroadcast(Intent("com.hello.action").setPackage(packageName))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before a notification using it is posted; on versions without
        // channels the call has no effect.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.animation_service)).build()
        )
        startForeground(
            NOTIFICATION_ID, NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_electric_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.animation_service))
                .setOngoing(true)
                .build()
        )
        // Both receivers registered here are unregistered in onDestroy; the pairs must stay
        // matched, since unregistering a receiver that was never registered throws.
        registerReceiver(powerReceiver, IntentFilter(Intent.ACTION_POWER_CONNECTED).apply {
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
        registerReceiver(lockReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF).apply {
            addAction(Intent.ACTION_SCREEN_ON)
        })
        CommVars.isServiceRunning = true
        PrefUtil(this).setBool("anim_service", true)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        unregisterReceiver(powerReceiver)
        unregisterReceiver(lockReceiver)
        CommVars.isServiceRunning = false
        PrefUtil(this).setBool("anim_service", false)
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "charging_animation_service"
        private const val NOTIFICATION_ID = 1
    }
}
