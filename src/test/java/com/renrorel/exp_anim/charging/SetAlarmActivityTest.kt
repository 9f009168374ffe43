/*
 * Checks the alarm settings screen: the switch turns the alarm service on, the tone picker opens
 * only while the service is on, and the switch state is stored through the app's DataStore so it
 * returns on the next visit and in a new process. Setup stores "off" and sets alarm_service to
 * true as a marker. open then waits until the screen has loaded the stored state, seen as the
 * marker being cleared or isenabled being set.
 */
package com.renrorel.exp_anim.charging

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.SetAlarmActivity
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DataStore
import com.renrorel.exp_anim.utils.PrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class SetAlarmActivityTest {
    /** DataStore keeps one instance per file per process, so each test starts from a stored "off". */
    @Before
    fun setUp() {
        resetCommVars()
        runBlocking { DataStore(app).setSwitch(false) }
        PrefUtil(app).setBool("alarm_service", true)
    }

    private fun open() = Robolectric.buildActivity(SetAlarmActivity::class.java).setup()
        .also { c -> assertTrue(until { !PrefUtil(app).getBool("alarm_service", true) || c.get().isenabled }) }
    private fun Activity.switch() = findViewById<CompoundButton>(R.id.alarm_switch)

    @Test
    fun theSwitchTurnsTheAlarmOnAndOnlyThenTheTonePickerOpens() {
        val a = open().get()
        a.findViewById<View>(R.id.select_tone).performClick()
        // Before the switch is on, the picker request is refused with a toast and nothing is
        // started.
        assertEquals("Enable Alarm Service First", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivityForResult)

        a.switch().performClick()
        // The switch writes through DataStore in the background, so the flag and the preference
        // are polled.
        assertTrue(until { CommVars.isAlarmServiceRunning && PrefUtil(app).getBool("alarm_service") })
        a.findViewById<View>(R.id.select_tone).performClick()
        val picker = shadowOf(a).nextStartedActivityForResult
        // The picker opens for a result with request code 999, and a picked URI becomes
        // CommVars.tone.
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER to 999, picker.intent.action to picker.requestCode)
        val tone = Uri.parse("content://media/internal/audio/media/3")
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone))
        assertEquals(tone, CommVars.tone)
    }

    @Test
    fun theStoredSwitchComesBackOnTheNextVisitAndAfterARestart() {
        for (on in listOf(true, false)) {
            val first = open()
            // Clicks only when the shown state differs from the wanted one.
            if (first.get().switch().isChecked != on) first.get().switch().performClick()
            assertTrue(until { CommVars.isAlarmServiceRunning == on })
            first.pause().stop().destroy()
            // Clears the globals so that the reopened screen must restore them from storage.
            resetCommVars()
            assertEquals(on, readAfterRestart(on))
            val next = open().get()
            assertTrue(until { next.switch().isChecked == on && CommVars.isAlarmServiceRunning == on })
        }
    }

    /** What a restarted process's own DataStore reads from the file the app's DataStore wrote. */
    private fun readAfterRestart(on: Boolean): Boolean? {
        // Reads a private field by name, so renaming a field named here breaks this test.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // Reaches the DataStore instance inside the app's wrapper to find its file.
        val store = DataStore(app).field("dataStore").field("delegate")
        val file = store.javaClass.getDeclaredMethod("getFile").apply { isAccessible = true }.invoke(store) as File
        // The data is copied to another file because a second active DataStore on the same file in
        // one process is rejected.
        val copy = file.copyTo(File(app.cacheDir, "restart$on.preferences_pb"), true)
        val scope = CoroutineScope(Dispatchers.IO)
        // Null means the key was never written.
        return runBlocking { PreferenceDataStoreFactory.create(scope = scope) { copy }.data.first()[DataStore.ENABLED_KEY] }
            .also { scope.cancel() }
    }
}
