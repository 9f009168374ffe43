/*
 * Tests the battery and device information screens. The battery test feeds a sticky
 * ACTION_BATTERY_CHANGED intent for the first render, then plain broadcasts to check live updates
 * and receiver cleanup. The device test sets Build fields through ShadowBuild and compares each
 * row. Premium state set through BillingUtilsIAP decides whether the native ad slot is empty or
 * hidden.
 */
package com.renrorel.exp_anim.screens

import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.ads.nativetemplates.TemplateView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.BatteryInfoActivity
import com.renrorel.exp_anim.ui.activities.DeviceInfoActivity
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.SystemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a battery intent with fixed level 80, 4123 mV and 315 tenths of a degree. Only
     * status, plug and health vary, so each later broadcast changes just the last three rows.
     */
    private fun battery(status: Int, plugged: Int, health: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra("level", 80).putExtra("voltage", 4123).putExtra("temperature", 315)
        .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_HEALTH, health)

    /**
     * Row texts in a fixed order: level, volt, temperature, technology, status, plug type, health.
     * Indices 4 to 6 are the parts that vary.
     */
    private fun BatteryInfoActivity.texts() = listOf(R.id.text_view_progress, R.id.tvVolt, R.id.tvTemp, R.id.tvTech,
        R.id.tvStatus, R.id.tvChargeType, R.id.tvHealth).map { findViewById<TextView>(it).text.toString() }

    @Test
    fun batteryInfoShowsTheStickyBroadcastAndFollowsThePlug() {
        // A free user gets an ad slot, but no ad loads under the test runner, so nativeAd stays
        // null.
        BillingUtilsIAP(app).setPremium(false)
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC,
            BatteryManager.BATTERY_HEALTH_GOOD))
        // Receivers registered before the screen opens. After teardown the count must be back to
        // this number.
        val receivers = shadowOf(app).registeredReceivers.size
        val controller = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("80%", "4.1 V", "31.5°C", "Li-ion", "Charging", "AC", "Good"), activity.texts())
        assertEquals(80f, activity.findViewById<CircularProgressBar>(R.id.line_progress).progress)
        // Capacity is not taken from the intent, so this fixed text reflects what the test runtime
        // reports.
        assertEquals("1000.0 mAh", activity.findViewById<TextView>(R.id.tvCap).text.toString())
        assertNull(activity.findViewById<TemplateView>(R.id.nativeMedium).nativeAd)

        // A non-sticky broadcast reaches only registered receivers, so the changed rows prove the
        // screen keeps listening. idle() delivers it.
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB,
            BatteryManager.BATTERY_HEALTH_COLD))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Charging", "USB", "Cold"), activity.texts().subList(4, 7))
        // A plugged value of 0 must show as "Unplugged".
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, BatteryManager.BATTERY_HEALTH_DEAD))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Discharging", "Unplugged", "Dead"), activity.texts().subList(4, 7))
        // Running the full lifecycle down to destroy must unregister the battery receiver.
        controller.pause().stop().destroy()
        assertEquals(receivers, shadowOf(app).registeredReceivers.size)
    }

    @Test
    fun deviceInfoShowsTheBuildFields() {
        // A premium user must get the ad slot hidden entirely.
        BillingUtilsIAP(app).setPremium(true)
        ShadowBuild.setBrand("Acme")
        ShadowBuild.setModel("Rocket 7")
        ShadowBuild.setManufacturer("Acme Works")
        val activity = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get()
        val rows = mapOf(R.id.tvBrand to "Acme", R.id.tvModel to "Rocket 7", R.id.tvManufacture to "Acme Works",
            R.id.tvSdk to Build.VERSION.SDK, R.id.tvVersion to Build.VERSION.RELEASE, R.id.tvBase to "1",
            R.id.tvFingerPrint to Build.FINGERPRINT, R.id.tvDeviceId to Build.DEVICE)
        assertEquals(rows, rows.mapValues { activity.findViewById<TextView>(it.key).text.toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nativeMedium).visibility)
        // The code name follows the SDK level that the tests run on.
        assertEquals("VANILLA_ICE_CREAM", SystemInfo.codeName)
    }
}
