/*
 * Checks the lock clock screen and the clock that both charging screens share: the time, date and
 * level texts, the bundled or applied gif, closing on a double tap, redrawing on a minute tick and
 * unregistering receivers on close. Time formatting is tested by moving the default time zone so
 * that the local clock reads a chosen time.
 */
package com.renrorel.exp_anim.charging

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.renrorel.exp_anim.AnimationActivityk
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.AnimationActivity
import com.renrorel.exp_anim.utils.CommVars
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LockClockTest {
    @Before fun reset() = resetCommVars()

    private fun open() = Robolectric.buildActivity(AnimationActivityk::class.java).setup().get()

    @Test
    fun showsTimeDateLevelAndTheBundledOrAppliedGifAndADoubleTapCloses() {
        battery(42)
        val a = open()
        // This screen shows the level with a percent sign.
        assertEquals("42%", a.text(R.id.tv_battery_level_anim))
        assertTrue(a.text(R.id.tv_time_anim).matches(Regex(" (1[0-2]|[1-9]):[0-5]\\d [AP]M")))
        assertEquals(SimpleDateFormat(DATE).format(Date()), a.text(R.id.tv_date_anim))
        // With no image applied, the bundled b3 gif is shown.
        assertEquals(rawBytes(R.drawable.b3).size, a.gifBytes(R.id.iv_gif))
        a.findViewById<View>(R.id.layout_click).performClick(); idle(doubleTapTimeout)
        assertEquals("Double tap to close", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.findViewById<View>(R.id.iv_gif).performClick(); a.findViewById<View>(R.id.iv_gif).performClick(); idle()
        assertTrue(a.isFinishing)

        val gif = rawBytes(R.drawable.power_icon)
        CommVars.image = Uri.fromFile(File(app.filesDir, "applied.gif").apply { writeBytes(gif) })
        // A fresh screen picks up the applied file.
        assertEquals(gif.size, open().gifBytes(R.id.iv_gif))
    }

    @Test
    fun bothClocksShowTwelveHourTimeWithAmPmAndZeroPaddedMinutes() {
        val saved = TimeZone.getDefault()
        try {
            // Midnight reads 12 AM and noon 12 PM, and minutes are zero-padded while hours are
            // not.
            for ((h, m, shown) in listOf(Triple(0, 5, " 12:05 AM"), Triple(12, 30, " 12:30 PM"), Triple(13, 7, " 1:07 PM"), Triple(9, 45, " 9:45 AM"))) {
                TimeZone.setDefault(zoneWhereNowIs(h, m))
                for (screen in listOf(AnimationActivity::class.java, AnimationActivityk::class.java))
                    assertEquals(screen.simpleName, shown, Robolectric.buildActivity(screen).setup().get().text(R.id.tv_time_anim))
            }
        } finally {
            // The default zone is global to the JVM, so it is restored even when an assertion
            // fails.
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun aTickRedrawsTheDateAndClosingDropsEveryReceiver() {
        battery(50)
        val before = shadowOf(app).registeredReceivers.size
        for (screen in listOf(AnimationActivity::class.java, AnimationActivityk::class.java)) {
            // The screen goes through one pause and resume before the tick, and after destroy the
            // receiver count must be back to its earlier value.
            val c = Robolectric.buildActivity(screen).setup().pause().resume()
            // Cleared so that only a redraw on the tick can restore the date.
            c.get().findViewById<TextView>(R.id.tv_date_anim).text = ""
            app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK)); idle()
            assertEquals(screen.simpleName, SimpleDateFormat(DATE).format(Date()), c.get().text(R.id.tv_date_anim))
            c.pause().stop().destroy()
            assertEquals(screen.simpleName, before, shadowOf(app).registeredReceivers.size)
        }
    }

    /** A zone in which the clock now reads h:m and 30 s. */
    private fun zoneWhereNowIs(h: Int, m: Int): TimeZone {
        val day = 86_400_000L
        // The target time of day plus 30 s, minus the current UTC time of day, wrapped into one
        // day, and the 30 s keeps the minute stable while the screen is built. For example, a
        // target of 00:05:30 at UTC 10:00:00 gives 50,730,000 ms.
        val offset = ((h * 60 + m) * 60_000L + 30_000 - System.currentTimeMillis() % day + day) % day
        // Offsets past half a day become negative: 50,730,000 becomes -35,670,000, which is minus
        // 9 h 54 m 30 s, and 10:00:00 shifted by it reads 00:05:30.
        return SimpleTimeZone((if (offset > day / 2) offset - day else offset).toInt(), "clock")
    }
}
