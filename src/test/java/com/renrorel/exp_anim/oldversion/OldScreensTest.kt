/*
 * Robolectric tests that drive the legacy screens with clicks and battery broadcasts. The screens
 * covered are alarm setup, settings, battery info, the battery-full alarm, and applying an
 * animation or an image. Each test checks the intents a screen starts, the views it fills and the
 * shared CommVars and DataStore state it leaves behind. The top-level settle helper is also used
 * by the other test class in this package, to pump the main looper while background work finishes.
 * Because CommVars fields and the stored alarm switch outlive a single test, the tests that change
 * them reset them before returning.
 */
package com.renrorel.exp_anim.oldversion

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.renrorel.exp_anim.ApplyAnimationActivity
import com.renrorel.exp_anim.ApplyImageActivity
import com.renrorel.exp_anim.BatteryFullActivity
import com.renrorel.exp_anim.BatteryInfoActivity
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.SetAlarmActivity
import com.renrorel.exp_anim.SettingsActivity
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Runs the main looper while background work (DataStore, Glide) lands, until [done] or 5 s. */
fun settle(done: () -> Boolean) {
    // 250 passes with a 20 ms sleep each give the roughly five-second cap. Returning as soon as
    // done() holds keeps fast cases fast. Running out of passes does not throw, so the caller's
    // own assertions report a timeout.
    for (i in 0 until 250) {
        // idle() only runs what is already queued on the main looper. The sleep afterwards gives
        // background threads time to post their results before the next pass.
        shadowOf(getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Pops the next intent the application recorded through startActivity, or null if none was
     * started. The alarm test relies on that null.
     */
    private fun next() = shadowOf(app).nextStartedActivity

    @Test
    fun alarmSwitchPersistsAndGatesTonePicker() {
        // The stored switch is off while the in-memory flag says running. The settle below can
        // only end once the screen has read the stored value and cleared the flag, which proves it
        // syncs from DataStore at startup.
        runBlocking { DataStore(app).setSwitch(false) }
        CommVars.isAlarmServiceRunning = true
        val activity = Robolectric.buildActivity(SetAlarmActivity::class.java).setup().get()
        settle { !CommVars.isAlarmServiceRunning }
        // While the alarm is off, tapping the tone row must start nothing.
        activity.findViewById<View>(R.id.select_tone).performClick()
        assertNull(next())
        // Turning the switch on must both raise the running flag and persist true, which the next
        // assertion reads back from DataStore.
        activity.findViewById<View>(R.id.alarm_switch).performClick()
        settle { CommVars.isAlarmServiceRunning }
        assertTrue(runBlocking { DataStore(app).isEnabled.first() })
        activity.findViewById<View>(R.id.select_tone).performClick()
        val picker = next()
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
        val tone = Uri.parse("content://media/internal/audio/media/3")
        // receiveResult delivers the picker's OK result to the activity, which must copy the
        // picked URI into CommVars.tone.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone))
        assertEquals(tone, CommVars.tone)
        // Puts the global tone and stored switch back so later tests start with no tone and the
        // alarm off.
        CommVars.tone = null
        runBlocking { DataStore(app).setSwitch(false) }
    }

    @Test
    fun settingsRowsOpenRatePrivacyAndShare() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The test reaches the views through the activity's binding property, so that property has
        // to stay visible to tests.
        activity.binding.layoutRate.performClick()
        assertEquals("market://details?id=${app.packageName}", next().dataString)
        activity.binding.layoutPrivacy.performClick()
        assertEquals(app.getString(R.string.privacy_policy_url), next().dataString)
        activity.binding.layoutShare.performClick()
        // Share goes out wrapped in a chooser, so the ACTION_SEND intent is read back out of its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        activity.binding.btnBackSettings.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun batteryInfoShowsTheBatteryBroadcast() {
        // A sticky broadcast is returned at once by registerReceiver, so the screen can fill
        // itself at creation. Temperature is in tenths of a degree (315 becomes 31.5°C) and
        // voltage is in millivolts shown with one decimal (4123 becomes 4.1 V). "level" is the
        // literal key behind BatteryManager.EXTRA_LEVEL.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"))
        val controller = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup()
        shadowOf(getMainLooper()).idle()
        val a = controller.get()
        assertEquals(57f, a.findViewById<CircularProgressBar>(R.id.line_progress).progress)
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("57%", "4.1 V", "31.5°C", "Li-ion", "Charging", "AC", "Good"),
            listOf(R.id.text_view_progress, R.id.tvVolt, R.id.tvTemp, R.id.tvTech, R.id.tvStatus, R.id.tvChargeType, R.id.tvHealth).map(::text))
        // Capacity comes from the runtime rather than the broadcast, so only the unit suffix is
        // checked here.
        assertTrue(text(R.id.tvCap).endsWith(" mAh"))
        // Destroying the screen runs its teardown, so its battery receiver does not linger into
        // later tests.
        controller.destroy()
    }

    @Test
    fun batteryFullRingsBlinksAndClosesOnDoubleTap() {
        // With no chosen tone, the screen must fall back to the default ringtone URI asserted
        // below.
        CommVars.tone = null
        val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        // ShadowMediaPlayer only prepares data sources it has media info for. This registers the
        // default tone with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), ShadowMediaPlayer.MediaInfo(1000, 0))
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val controller = Robolectric.buildActivity(BatteryFullActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.ringtone.isPlaying && activity.ringtone.isLooping)
        assertEquals(tone, activity.ringtone.uri)
        assertNotNull(activity.binding.batteryFull.animation)
        // A single tap on the background only shows a hint toast and must not close the screen.
        // idleFor lets the toast post.
        activity.binding.layoutBatteryFull.performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Double tap to close", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Two taps on the battery image count as a double tap and finish the screen.
        activity.binding.batteryFull.performClick()
        activity.binding.batteryFull.performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
        // Destroying the screen must also stop the looping ringtone.
        assertFalse(activity.ringtone.isPlaying)
    }

    @Test
    fun applyAnimationAndApplyImageSetTheAnimation() {
        // "gifname" carries a drawable resource id. Applying it must store an android.resource URI
        // built from that resource's entry name, b3.
        val gif = Intent(app, ApplyAnimationActivity::class.java).putExtra("gifname", R.drawable.b3)
        val anim = Robolectric.buildActivity(ApplyAnimationActivity::class.java, gif).setup().get()
        val preview = anim.findViewById<ImageView>(R.id.iv_full_anim)
        // The preview is loaded off the main thread, so the test waits until a drawable lands.
        settle { preview.drawable != null }
        assertNotNull(preview.drawable)
        anim.findViewById<View>(R.id.btn_apply_anim).performClick()
        assertEquals(Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${app.packageName}/drawable/b3"), CommVars.image)
        assertTrue(anim.isFinishing)

        // ApplyImageActivity receives the image as a string extra and must store it parsed as a
        // Uri when applied.
        val image = Intent(app, ApplyImageActivity::class.java).putExtra("ImageName", "content://media/external/images/media/9")
        val apply = Robolectric.buildActivity(ApplyImageActivity::class.java, image).setup().get()
        apply.findViewById<View>(R.id.apply_image).performClick()
        assertEquals(Uri.parse("content://media/external/images/media/9"), CommVars.image)
        assertTrue(apply.isFinishing)
    }
}
