/*
 * Tests the settings screen's service switch and its link rows, the six-page tutorial pager and
 * the app's first start. The settings test checks the switch in both states:
 * CommVars.isServiceRunning false, and with a created ForeGroundService. The tutorial test
 * compares the pager's current item, indicator alphas and inflated page texts after each tap. The
 * start test checks the application class, that the user is free, and that the interstitial
 * request fails with no fill and is logged.
 */
package com.renrorel.exp_anim.screens

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.ads.nativetemplates.TemplateView
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.google_ads.AdMobInterstitial
import com.renrorel.exp_anim.ui.activities.AnimationTutorial
import com.renrorel.exp_anim.ui.activities.App
import com.renrorel.exp_anim.ui.activities.GetStartedActivity
import com.renrorel.exp_anim.ui.activities.SettingsActivity
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.ForeGroundService
import me.relex.circleindicator.CircleIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SettingsTutorialAppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun settingsSwitchFollowsTheServiceAndTheRowsOpenTheirPages() {
        BillingUtilsIAP(app).setPremium(false)
        // With the flag false, the switch must start unchecked. Tapping it must start the service.
        CommVars.isServiceRunning = false
        var activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = activity.findViewById<CompoundButton>(R.id.switch2animM)
        assertFalse(switch.isChecked)
        switch.performClick()
        assertEquals(ForeGroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNull(activity.findViewById<TemplateView>(R.id.nativeMedium).nativeAd)

        // Taps a row and returns the intent it started. It fails if the tap started nothing.
        fun open(id: Int): Intent { activity.findViewById<View>(id).performClick(); return shadowOf(activity).nextStartedActivity }
        assertEquals(AnimationTutorial::class.java.name, open(R.id.seeTutorial).component!!.className)
        assertEquals("market://details?id=${app.packageName}", open(R.id.layoutRate).dataString)
        // Share is wrapped in a chooser, so the send intent and its text are read from
        // EXTRA_INTENT.
        val share = open(R.id.layoutShare).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Try this charging animation app: https://play.google.com/store/apps/details?id=${app.packageName}",
            share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(app.getString(R.string.privacy_policy_url), open(R.id.layoutPrivacy).dataString)

        // With a created service, a newly built settings screen must show the switch on. Tapping
        // it must stop the service, and nothing must have been stopped before that tap.
        val service = Robolectric.buildService(ForeGroundService::class.java).create()
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val running = activity.findViewById<CompoundButton>(R.id.switch2animM)
        assertTrue(running.isChecked)
        assertNull(shadowOf(app).nextStoppedService)
        running.performClick()
        assertEquals(ForeGroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Destroys the service so it does not carry over.
        service.destroy()
    }

    @Test
    fun tutorialPagesFollowNextAndPreviousAndBackCloses() {
        val activity = Robolectric.buildActivity(AnimationTutorial::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        val indicator = activity.findViewById<CircleIndicator>(R.id.indicator)
        val guides = listOf(R.string.guide_main_screen, R.string.guide_category, R.string.guide_animation,
            R.string.guide_apply, R.string.guide_set_now, R.string.guide_phone_display).map { activity.getString(it) }
        fun tap(id: Int) { activity.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        // Captures three things: the current page, every indicator dot's alpha, and the set of
        // guide texts on pages the pager currently holds.
        fun state() = Triple(pager.currentItem, (0 until indicator.childCount).map { indicator.getChildAt(it).alpha },
            (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.guide1).text.toString() }.toSet())
        // The pager holds the current page and one neighbour on each side, clipped to 0..5. For i
        // = 0 that is guides 0 and 1, for i = 5 guides 4 and 5. Only the current dot has alpha 1,
        // the others 0.5.
        fun expected(i: Int) = Triple(i, List(6) { if (it == i) 1f else 0.5f }, guides.subList(maxOf(0, i - 1), minOf(6, i + 2)).toSet())
        // Walks all six pages. The sixth tap on next must leave the pager on the last page.
        for (i in 0..5) { assertEquals(expected(i), state()); tap(R.id.next) }
        assertEquals(expected(5), state())
        tap(R.id.pre)
        assertEquals(expected(4), state())
        tap(R.id.btnBackSelectAnim)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appStartsWithoutServicesAndAFreeUsersAdRequestGetsNoFill() {
        assertTrue(app is App)
        assertFalse(BillingUtilsIAP.isPremium())
        // The installer package is set to the store's package before the start screen opens.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        AdMobInterstitial.isAlreadyLoaded = false
        val activity = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // No ad fills under the test runner, so the interstitial logs onAdFailedToLoad and stays
        // not loaded.
        assertTrue(ShadowLog.getLogsForTag("AdMobInterstitial").any { it.msg.startsWith("onAdFailedToLoad") })
        assertFalse(AdMobInterstitial.isAlreadyLoaded)
        assertNull(activity.findViewById<TemplateView>(R.id.nativeMedium).nativeAd)
    }
}
