/*
 * Tests MainActivity along the service start and progress-then-offer dialog path driven by the
 * "Start" extra. It also checks the tile navigation, the exit dialog, the every-other-tap
 * interstitial rule, banner no-fill reporting and the premium layout. AdMobInterstitial keeps
 * isAlreadyLoaded and evenNumberOfAd in static fields that outlive a test, so they are reset both
 * before and after every test. Premium state comes from BillingUtilsIAP, which the setup sets to
 * free unless a test overrides it.
 */
package com.renrorel.exp_anim.screens

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdSize
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.google_ads.AdMobInterstitial
import com.renrorel.exp_anim.google_ads.AdsManager
import com.renrorel.exp_anim.interfaces.AdCheckInterface
import com.renrorel.exp_anim.ui.activities.AnimationCategorie
import com.renrorel.exp_anim.ui.activities.BatteryInfoActivity
import com.renrorel.exp_anim.ui.activities.DeviceInfoActivity
import com.renrorel.exp_anim.ui.activities.DownloadsActivity
import com.renrorel.exp_anim.ui.activities.MainActivity
import com.renrorel.exp_anim.ui.activities.SetAlarmActivity
import com.renrorel.exp_anim.ui.activities.SettingsActivity
import com.renrorel.exp_anim.ui.activities.SubscriptionActivity
import com.renrorel.exp_anim.ui.activities.WallpaperActivity
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.ForeGroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use fetches the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun freeUserNoAd() {
        BillingUtilsIAP(app).setPremium(false)
        AdMobInterstitial.isAlreadyLoaded = false
        AdMobInterstitial.evenNumberOfAd = 0
    }

    @After
    fun noAdLeftLoaded() {
        AdMobInterstitial.isAlreadyLoaded = false
        AdMobInterstitial.evenNumberOfAd = 0
    }

    /**
     * "Start" true triggers the service start, the progress dialog and the later offer. False
     * opens the plain screen.
     */
    private fun open(start: Boolean) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("Start", start)).setup().get()

    /**
     * Returns the class of the activity the tap started, or null when nothing started yet, as
     * happens when an ad is shown first.
     */
    private fun MainActivity.tap(id: Int): String? {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun startShowsLevelProgressThenPremiumOfferAndStartsTheService() {
        // Level 2 of scale 3 is 66.67 percent, shown as "66%", so the value is truncated, not
        // rounded.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 2).putExtra(BatteryManager.EXTRA_SCALE, 3))
        val activity = open(true)
        assertEquals("66%", activity.findViewById<View>(R.id.waveLoadingView).contentDescription)
        assertEquals(ForeGroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)

        // After 1.5 s the progress dialog must be gone and the premium offer showing in its place.
        looper.idleFor(Duration.ofMillis(1500))
        assertFalse(progress.isShowing)
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        // The offer ignores back and closes only through its close button.
        offer.onBackPressed()
        assertTrue(offer.isShowing)
        offer.findViewById<View>(R.id.btnDialogClose).performClick()
        assertFalse(offer.isShowing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nativeMedium).visibility)
        // A free user sees the ad slot, but nothing fills it under the test runner.
        assertNull(activity.findViewById<TemplateView>(R.id.nativeMedium).nativeAd)
    }

    @Test
    fun leavingBeforeTheProgressEndsShowsNoOffer() {
        val activity = open(true)
        val progress = ShadowDialog.getLatestDialog()
        // Finishing before the delay must suppress the offer, so the latest dialog is still the
        // progress dialog.
        activity.finish()
        looper.idleFor(Duration.ofMillis(1500))
        assertFalse(progress.isShowing)
        assertEquals(progress, ShadowDialog.getLatestDialog())
    }

    @Test
    fun tilesSettingsPremiumImageAndBackLeadOn() {
        val activity = open(false)
        assertNull(shadowOf(app).nextStartedService)
        // Builds the expected tile-to-screen map and compares it with the result of actually
        // tapping each tile.
        assertEquals(mapOf(R.id.animationLayout to AnimationCategorie::class, R.id.setWallpaper to WallpaperActivity::class,
            R.id.batteryInfoLayout to BatteryInfoActivity::class, R.id.alarmLayout to SetAlarmActivity::class,
            R.id.downLoadsLayout to DownloadsActivity::class, R.id.deviceInfoLayout to DeviceInfoActivity::class,
            R.id.settingsImage to SettingsActivity::class).mapValues { it.value.java.name },
            listOf(R.id.animationLayout, R.id.setWallpaper, R.id.batteryInfoLayout, R.id.alarmLayout,
                R.id.downLoadsLayout, R.id.deviceInfoLayout, R.id.settingsImage).associateWith { activity.tap(it) })

        // The premium icon opens the offer. Its go-premium button must open SubscriptionActivity
        // and dismiss the dialog.
        activity.findViewById<View>(R.id.premiumImage).performClick()
        val offer = ShadowDialog.getLatestDialog()
        offer.findViewById<View>(R.id.btnGoPremMain).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(offer.isShowing)

        // Back shows the exit DialogFragment, found by its tag after idle(). Its yes button
        // finishes the screen.
        activity.onBackPressed()
        looper.idle()
        val exit = activity.supportFragmentManager.findFragmentByTag("exitDialogFragment") as DialogFragment
        exit.requireDialog().findViewById<View>(R.id.btn_yes_p).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun everyOtherTapShowsAnAdOnceOneIsLoaded() {
        val activity = open(false)
        // With an ad marked loaded, the first tap shows the ad instead of navigating. The screen
        // opens only after idle(), and the counter moves to 1. The second tap navigates directly
        // and sets the counter back to 0. The third tap shows an ad again.
        AdMobInterstitial.isAlreadyLoaded = true
        assertNull(activity.tap(R.id.batteryInfoLayout))
        looper.idle()
        assertEquals(BatteryInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(1, AdMobInterstitial.evenNumberOfAd)
        assertEquals(DeviceInfoActivity::class.java.name, activity.tap(R.id.deviceInfoLayout))
        assertEquals(0, AdMobInterstitial.evenNumberOfAd)
        assertNull(activity.tap(R.id.alarmLayout))
    }

    @Test
    fun aBannerIsRequestedAndItsNoFillReported() {
        var reports = 0
        val layout = RelativeLayout(app)
        // The banner view becomes the layout's first child. The no-fill under the test runner
        // still reaches the callback exactly once.
        val banner = AdsManager(app, object : AdCheckInterface { override fun isBannerLoaded() { reports++ } })
            .loadBannerAd(layout, AdSize.BANNER)
        looper.idle()
        assertEquals(banner, layout.getChildAt(0))
        assertEquals(1, reports)
    }

    @Test
    fun premiumUserGetsNoOfferNoAdSlotAndTheLayoutMovesUp() {
        BillingUtilsIAP(app).setPremium(true)
        val activity = open(true)
        looper.idleFor(Duration.ofMillis(1500))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nativeMedium).visibility)
        // Premium hides the ad slot and sets the main layout's top margin to 50.
        assertEquals(50, (activity.findViewById<View>(R.id.mainLayout).layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }
}
