/*
 * Checks the battery-full alarm screen: it plays the default or the chosen tone in a loop with a
 * blinking view, closes on a double tap, a back press or a close broadcast, and stops the tone
 * when it closes. setUp registers playable media for the two known tone URIs only, so any other
 * URI cannot be opened.
 */
package com.renrorel.exp_anim.charging

import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import com.renrorel.exp_anim.ui.activities.BatteryFullActivity
import com.renrorel.exp_anim.utils.CommVars
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class BatteryFullActivityTest {
    private val chosen = Uri.parse("content://media/internal/audio/media/7")

    @Before
    fun setUp() {
        resetCommVars()
        // The ring stream gets a nonzero volume before each screen is built.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        for (uri in listOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), chosen))
            // Each registered source reports a duration of 1000 ms and no preparation delay, so
            // the player prepares at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    private fun open() = Robolectric.buildActivity(BatteryFullActivity::class.java).setup()

    @Test
    fun ringsTheDefaultToneInALoopBlinksAndADoubleTapClosesAndSilences() {
        val a = open().get()
        val tone = a.ringtone!!
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), tone.uri)
        assertTrue(tone.isPlaying && tone.isLooping)
        assertNotNull(a.binding.batteryFull.animation)
        // A single tap on the layout only shows the hint, while the double tap below must land on
        // batteryFull.
        a.binding.layoutBatteryFull.performClick(); idle(doubleTapTimeout)
        assertEquals("Double tap to close", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.binding.batteryFull.performClick(); a.binding.batteryFull.performClick(); idle()
        assertTrue(a.isFinishing)
        assertFalse(tone.isPlaying)
    }

    @Test
    fun backOrTheCloseBroadcastStopsTheChosenTone() {
        CommVars.tone = chosen
        val back = open().get()
        assertEquals(chosen, back.ringtone!!.uri)
        back.onBackPressed(); idle()
        assertTrue(back.isFinishing)
        assertFalse(back.ringtone!!.isPlaying)

        // Counted before the second screen opens, so its close receiver must be gone after
        // destroy.
        val receivers = shadowOf(app).registeredReceivers.size
        val closed = open()
        // Sent with the app's package so that the app's own receiver gets it.
        app.sendBroadcast(Intent("com.hello.action").setPackage(app.packageName)); idle()
        assertTrue(closed.get().isFinishing)
        closed.destroy()
        assertFalse(closed.get().ringtone!!.isPlaying)
        assertEquals(receivers, shadowOf(app).registeredReceivers.size)
    }

    @Test
    fun aToneThatCannotBeOpenedStillShowsTheAlarm() {
        // This URI is not registered in setUp, so opening it fails and ringtone is null, yet the
        // screen still closes on a double tap.
        CommVars.tone = Uri.parse("content://media/internal/audio/media/404")
        val a = open().get()
        assertNull(a.ringtone)
        a.binding.batteryFull.performClick(); a.binding.batteryFull.performClick(); idle()
        assertTrue(a.isFinishing)
    }
}
