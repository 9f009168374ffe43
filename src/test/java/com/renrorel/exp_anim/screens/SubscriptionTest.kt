/*
 * Robolectric tests of the subscription screen. Each test stores the premium flag through
 * BillingUtilsIAP and builds SubscriptionActivity, then reads the plan highlight colours. The
 * free-user test also clicks Continue, Free and Back, and checks the billing logs, the premium
 * flag and the activities started. The tests rely on a flag set through a fresh BillingUtilsIAP
 * instance being seen by the static isPremium check.
 */
package com.renrorel.exp_anim.screens

import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.MainActivity
import com.renrorel.exp_anim.ui.activities.SubscriptionActivity
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val yellow = ContextCompat.getColor(app, R.color.premium_yellow)
    private val white = ContextCompat.getColor(app, R.color.white)

    /**
     * The flag is stored before the activity is built, so the activity already sees it during
     * setup(), which drives it through create, start and resume.
     */
    private fun open(premium: Boolean): SubscriptionActivity {
        BillingUtilsIAP(app).setPremium(premium)
        return Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
    }

    /**
     * Gives six colours in a fixed order: the basic and premium card strokes, then four label
     * colours. In both tests the first label pair matches the basic card and the second pair
     * matches the premium card.
     */
    private fun SubscriptionActivity.plans() = listOf(R.id.basicPlan, R.id.premiumPlan).map {
        findViewById<MaterialCardView>(it).strokeColor
    } + listOf(R.id.textView13, R.id.textView28, R.id.textView15, R.id.textView16).map {
        findViewById<TextView>(it).currentTextColor
    }

    @Test
    fun freeUserSeesBasicPlanContinueStaysUnpaidAndBackOpensMain() {
        val activity = open(false)
        assertEquals(listOf(yellow, white, yellow, yellow, white, white), activity.plans())

        // Makes the BillingClient tag loggable at verbose, so any library messages gated by
        // Log.isLoggable are written and captured by ShadowLog.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE)
        activity.findViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No billing service exists under Robolectric, so setup ends as unavailable, and the click
        // must leave the user unpaid and start nothing.
        assertEquals(listOf("Starting in-app billing setup.", "Billing service unavailable on device."),
            ShadowLog.getLogsForTag("BillingClient").map { it.msg })
        assertFalse(BillingUtilsIAP.isPremium())
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.btnFree).performClick()
        var next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertFalse(next.hasExtra("Start"))

        // Back is checked with secondTime stored as false; in that state it must open MainActivity
        // with Start set to true.
        PrefUtil(app).setBool("secondTime", false)
        activity.findViewById<View>(R.id.backPress).performClick()
        next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getBooleanExtra("Start", false))
    }

    @Test
    fun premiumUserSeesPremiumPlan() {
        assertEquals(listOf(white, yellow, white, white, yellow, yellow), open(true).plans())
    }
}
