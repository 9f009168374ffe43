/*
 * Tests GetStartedActivity through its splash, consent sheet, storage permission request, overlay
 * permission prompt and routing. The screen routes to SubscriptionActivity or to MainActivity with
 * "Start", depending on the second-run flag and premium state. Permission answers are simulated by
 * calling onRequestPermissionsResult directly with request code 5 after setting grants and
 * rationale flags on the shadows. Each test starts from a free user.
 */
package com.renrorel.exp_anim.screens

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.GetStartedActivity
import com.renrorel.exp_anim.ui.activities.MainActivity
import com.renrorel.exp_anim.ui.activities.SubscriptionActivity
import com.renrorel.exp_anim.utils.BillingUtilsIAP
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The two storage permissions, in the order the screen must request them.
     */
    private val storage = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

    @Before
    fun freeUser() {
        BillingUtilsIAP(app).setPremium(false)
    }

    /**
     * Four seconds cover the splash, after which the Start button is shown.
     */
    private fun start(): GetStartedActivity {
        val activity = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return activity
    }

    private fun GetStartedActivity.tapStart() {
        findViewById<View>(R.id.btnStart).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Feeds a permission answer for request code 5, the code the screen uses. 0 means granted and
     * -1 means denied, per PackageManager. idle() lets any resulting dialog post.
     */
    private fun GetStartedActivity.answer(vararg results: Int) =
        onRequestPermissionsResult(5, storage, results).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun firstRunAsksStorageThenOverlayThenOpensTheOffer() {
        val activity = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        assertEquals("V 1.5.9", activity.findViewById<TextView>(R.id.tvVersionName).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnStart).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressBarSplash).visibility)
        // When the splash ends, the progress bar is hidden and the Start button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnStart).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarSplash).visibility)

        activity.findViewById<View>(R.id.privacyPolicyLink).performClick()
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(activity).nextStartedActivity.dataString)

        activity.tapStart()
        // Start first shows a consent bottom sheet. Agreeing dismisses it and requests both
        // storage permissions.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.btnAgree)!!.performClick()
        assertFalse(sheet.isShowing)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(5, request.requestCode)
        assertEquals(storage.toList(), request.requestedPermissions.toList())

        // With storage granted but overlays not allowed, the screen asks for the overlay
        // permission. Yes opens that setting for this package and keeps the screen open.
        shadowOf(app).grantPermissions(*storage)
        activity.answer(0, 0)
        val overlay = ShadowDialog.getLatestDialog()
        overlay.findViewById<View>(R.id.btn_yes_p).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        assertFalse(overlay.isShowing)
        assertFalse(activity.isFinishing)

        // Once overlays are allowed, a first-run free user is sent to the subscription offer and
        // the start screen finishes.
        ShadowSettings.setCanDrawOverlays(true)
        activity.tapStart()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedStorageOffersSettingsOrExitOnlyWhenRefusedForGood() {
        val activity = start()
        // A denial where the rationale can still be shown counts as askable again, so no dialog
        // appears.
        shadowOf(app).denyPermissions(*storage)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true)
        activity.answer(-1, -1)
        assertNull(ShadowDialog.getLatestDialog())

        // Once a denied permission no longer shows a rationale, it counts as refused for good. A
        // dialog then offers app settings, and its positive button opens this app's details page.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false)
        activity.answer(0, -1)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        assertFalse(activity.isFinishing)

        // The same dialog's negative button exits by finishing the screen.
        activity.answer(-1, -1)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondRunOrPremiumGoesToTheMainScreenWithStart() {
        shadowOf(app).grantPermissions(*storage)
        ShadowSettings.setCanDrawOverlays(true)
        // Two setups that must route the same way: a second run, or a first run by a premium user.
        // Both go to MainActivity with "Start" true.
        for (setUp in listOf({ PrefUtil(app).setBool("secondTime", true) },
                { PrefUtil(app).setBool("secondTime", false); BillingUtilsIAP(app).setPremium(true) })) {
            setUp()
            val activity = start()
            activity.tapStart()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(next.getBooleanExtra("Start", false))
        }
    }
}
