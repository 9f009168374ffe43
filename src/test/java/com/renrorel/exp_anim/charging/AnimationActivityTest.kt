/*
 * Checks the charging screen: its clock, date and percent texts, the gif it shows, how it closes
 * by tap or after a timeout read from the EndingTime preferences, and when it opens the
 * battery-full alarm. Each test starts from reset CommVars and moves the main looper through
 * virtual time with idle.
 */
package com.renrorel.exp_anim.charging

import android.net.Uri
import android.view.View
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.AnimationActivity
import com.renrorel.exp_anim.ui.activities.BatteryFullActivity
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.PrefUtil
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AnimationActivityTest {
    @Before fun reset() = resetCommVars()

    private fun open() = Robolectric.buildActivity(AnimationActivity::class.java).setup().get()
    /**
     * Clears the preferences first, then stores the value only when it is non-null, so null stands
     * for an absent key.
     */
    private fun endingTime(key: String, value: Int?) =
        app.getSharedPreferences("EndingTime", 0).edit().clear().apply { if (value != null) putInt(key, value) }.commit()

    @Test
    fun showsTimeDatePercentWithDecimalsAndTheAppliedGifAndASingleTapCloses() {
        val gif = rawBytes(R.drawable.power_icon)
        CommVars.image = Uri.fromFile(File(app.filesDir, "applied.gif").apply { writeBytes(gif) })
        battery(50)
        val a = open()
        // Twelve-hour time with a leading space and an hour that is not zero-padded.
        assertTrue(a.text(R.id.tv_time_anim).matches(Regex(" (1[0-2]|[1-9]):[0-5]\\d [AP]M")))
        assertEquals(SimpleDateFormat(DATE).format(Date()), a.text(R.id.tv_date_anim))
        assertEquals("50.", a.text(R.id.tv_battery_level_anim))
        // The decimal digits fill in over time: after 0.8 s the last digit reads 1, and after 8 s
        // in all the two digits read 1 and 0.
        idle(800)
        assertEquals("1", a.text(R.id.batteryLevelFloatValueEnd))
        idle(7200)
        assertEquals("1" to "0", a.text(R.id.batteryLevelFloatValue) to a.text(R.id.batteryLevelFloatValueEnd))
        assertEquals(gif.size, a.gifBytes(R.id.iv_gif))
        // Waiting out the double-tap timeout makes the click count as a single tap, which closes
        // the screen when no method is set.
        a.findViewById<View>(R.id.layout_click).performClick(); idle(doubleTapTimeout)
        assertTrue(a.isFinishing)
    }

    @Test
    fun closesByItselfAfterTheChosenEndingTime() {
        // Each pair maps a stored ending_time to the seconds before closing: no key gives 15, 1
        // gives 30, 2 gives 60, and 3 never closes, which is checked at 120 s. For 2, idling 59 s
        // leaves the screen open and one more second finishes it.
        for ((value, seconds) in listOf(null to 15L, 1 to 30L, 2 to 60L, 3 to null)) {
            endingTime("ending_time", value)
            val a = open()
            idle(((seconds ?: 120) - 1) * 1000)
            assertFalse("$value", a.isFinishing)
            idle(1000)
            assertEquals("$value", seconds != null, a.isFinishing)
        }
    }

    @Test
    fun withMethodOneASingleTapShowsTheHintAndADoubleTapCloses() {
        endingTime("method", 1)
        val a = open()
        val gif = a.findViewById<View>(R.id.iv_gif)
        gif.performClick(); idle(doubleTapTimeout)
        assertEquals("Double tap to close", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // Two clicks before idling fall inside the timeout, so they count as a double tap.
        gif.performClick(); gif.performClick(); idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun percentIsLevelTimesHundredOverScaleAndWholeAtFull() {
        // The alarm preference is on but anim_service is not, so reaching full must not open the
        // alarm.
        PrefUtil(app).setBool("alarm_service", true)
        // 90 of 200 is 45 percent, shown as 45 with a dot, and 1 of 3 truncates 33.3 to 33.
        battery(90, 200)
        val a = open()
        assertEquals("45.", a.text(R.id.tv_battery_level_anim))
        battery(1, 3); idle()
        assertEquals("33.", a.text(R.id.tv_battery_level_anim))
        // At full the text becomes 100 and both decimal views are hidden.
        battery(200, 200); idle()
        assertEquals("100", a.text(R.id.tv_battery_level_anim))
        assertEquals(View.GONE, a.findViewById<View>(R.id.batteryLevelFloatValue).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.batteryLevelFloatValueEnd).visibility)
        assertNull("no alarm while the service is off", shadowOf(app).nextStartedActivity)
        assertFalse(a.isFinishing)
    }

    @Test
    fun atFullWithAlarmAndServiceOnItOpensTheAlarmOnce() {
        PrefUtil(app).setBool("anim_service", true)
        battery(100)
        // With the alarm off, a screen opened and destroyed at full starts nothing.
        Robolectric.buildActivity(AnimationActivity::class.java).setup().destroy()
        assertNull("no alarm while the alarm is off", shadowOf(app).nextStartedActivity)
        PrefUtil(app).setBool("alarm_service", true)
        val a = open()
        // With both flags on, the full charge starts the alarm screen and closes this one, and a
        // later full broadcast starts nothing more.
        assertEquals(BatteryFullActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        battery(100); idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
