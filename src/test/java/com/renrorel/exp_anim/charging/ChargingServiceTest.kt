/*
 * Checks that the settings switch starts and stops the foreground service, and that while it runs,
 * power and screen broadcasts open and close the charging screens. The shadow application records
 * started and stopped services and activities, so each step pops the next entry and builds it by
 * hand.
 */
package com.renrorel.exp_anim.charging

import android.content.Intent
import android.widget.CompoundButton
import com.renrorel.exp_anim.AnimationActivityk
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.AnimationActivity
import com.renrorel.exp_anim.ui.activities.MainActivity
import com.renrorel.exp_anim.ui.activities.SettingsActivity
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.ForeGroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChargingServiceTest {
    @Before fun reset() = resetCommVars()

    @Test
    fun settingsSwitchRunsTheServiceThatShowsAndClosesTheAnimation() {
        val host = shadowOf(app)
        val switch = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            .findViewById<CompoundButton>(R.id.switch2animM)
        switch.performClick()
        val started = host.nextStartedService
        assertEquals(ForeGroundService::class.java.name, started.component!!.className)
        // Builds the started service and delivers one start command with flags 0 and start id 1.
        val service = Robolectric.buildService(ForeGroundService::class.java, started).create().startCommand(0, 1)
        assertTrue(shadowOf(service.get()).isLastForegroundNotificationAttached)
        assertTrue(CommVars.isServiceRunning)

        // Power connected opens AnimationActivity, a screen-off then opens the lock clock screen,
        // and power disconnected finishes both.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED)); idle()
        val shown = host.nextStartedActivity
        assertEquals(AnimationActivity::class.java.name, shown.component!!.className)
        val animation = Robolectric.buildActivity(AnimationActivity::class.java, shown).setup().get()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF)); idle()
        val locked = host.nextStartedActivity
        assertEquals(AnimationActivityk::class.java.name, locked.component!!.className)
        val clock = Robolectric.buildActivity(AnimationActivityk::class.java, locked).setup().get()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED)); idle()
        assertTrue(animation.isFinishing && clock.isFinishing)

        switch.performClick()
        // Robolectric only records the stop request, so the service is destroyed by hand to clear
        // the running flag.
        assertEquals(ForeGroundService::class.java.name, host.nextStoppedService.component!!.className)
        service.destroy()
        assertFalse(CommVars.isServiceRunning)
        // Once the service is gone, plugging in opens nothing.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED)); idle()
        assertNull(host.nextStartedActivity)
    }

    @Test
    fun mainScreenStartedWithStartRunsTheService() {
        // The Start extra alone makes the main screen start the service.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("Start", true)).setup()
        assertEquals(ForeGroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
