/*
 * Checks the older main screen: its clock and date, redrawing them on a minute tick, the tiles
 * that open other screens, the write-settings gate on the alarm tile, and the exit dialog whose
 * rate option shows only until it is used. next pops the shadow application's queue of started
 * activities, so each call consumes one entry.
 */
package com.renrorel.exp_anim.oldversion

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renrorel.exp_anim.BatteryInfoActivity
import com.renrorel.exp_anim.MainActivity
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.SelectAnimationActivity
import com.renrorel.exp_anim.SetAlarmActivity
import com.renrorel.exp_anim.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OldMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun next() = shadowOf(app).nextStartedActivity

    @Test
    fun clockDateAndTilesOpenTheOldScreens() {
        val receivers = shadowOf(app).registeredReceivers.size
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Same pattern as the screen's clock, in the US locale for the AM/PM text.
        val clock = SimpleDateFormat(" h:mm a", Locale.US)
        val time = activity.findViewById<TextView>(R.id.tv_time_main)
        // Either the current or the previous minute passes, since the minute can change between
        // drawing and checking.
        assertTrue(time.text.toString() in setOf(clock.format(Date(System.currentTimeMillis() - 60000)), clock.format(Date())))
        val date = activity.findViewById<TextView>(R.id.tv_date_main)
        assertEquals(SimpleDateFormat("EEE, MMM d yyyy").format(Date()), date.text)
        // Cleared so that only the tick can fill them again.
        time.text = ""
        date.text = ""
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(getMainLooper()).idle()
        assertEquals(clock.format(Date()), time.text.toString())
        assertEquals(SimpleDateFormat("EEE, MMM d yyyy").format(Date()), date.text)

        activity.binding.animationLayout.performClick()
        assertEquals(SelectAnimationActivity::class.java.name, next().component!!.className)
        activity.binding.batteryInfoLayout.performClick()
        assertEquals(BatteryInfoActivity::class.java.name, next().component!!.className)
        activity.binding.settingsImage.performClick()
        assertEquals(SettingsActivity::class.java.name, next().component!!.className)
        controller.pause().stop().destroy()
        // Closing must unregister every receiver the screen registered.
        assertEquals(receivers, shadowOf(app).registeredReceivers.size)
    }

    @Test
    fun alarmTileWaitsForWriteSettingsAndBackOffersRateUsOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Denying write settings through app ops makes the alarm tile ask first, and yes sends the
        // user to the system page and dismisses the dialog.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        activity.binding.alarmLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_yes_alarm).performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next().action)
        assertTrue(!dialog.isShowing)
        // Once the setting is allowed, the same tile opens SetAlarmActivity directly.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        activity.binding.alarmLayout.performClick()
        assertEquals(SetAlarmActivity::class.java.name, next().component!!.className)

        fun exitDialog(): android.app.Dialog {
            activity.onBackPressed()
            // The test idles 500 ms after the back press before looking up the dialog fragment by
            // its tag.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
            return (activity.supportFragmentManager.findFragmentByTag("exitDialogFragment") as DialogFragment).requireDialog()
        }
        var exit = exitDialog()
        val rate = exit.findViewById<View>(R.id.rate_us)
        assertEquals(View.VISIBLE, rate.visibility)
        // Rate us opens this package's store page and hides itself.
        rate.performClick()
        assertEquals("market://details?id=${app.packageName}", next().dataString)
        assertEquals(View.GONE, rate.visibility)
        // No closes the dialog and keeps the screen open.
        exit.findViewById<View>(R.id.btn_no_p).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(!activity.isFinishing)
        exit = exitDialog()
        // The rate option stays hidden in the second dialog.
        assertEquals(View.GONE, exit.findViewById<View>(R.id.rate_us).visibility)
        exit.findViewById<View>(R.id.btn_yes_p).performClick()
        // Yes finishes the screen.
        assertTrue(activity.isFinishing)
    }
}
