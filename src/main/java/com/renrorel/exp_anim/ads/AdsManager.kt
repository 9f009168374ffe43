/*
 * A process-wide singleton for showing ads. loadBannerAd adds a fresh LinearLayout to the given
 * container and asks the admanager AdsManager to fill it with a banner, and showInterstitial
 * delegates to AdMobInterstitial.
 */
package com.renrorel.exp_anim.ads

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.google_ads.AdMobInterstitial

class AdsManager {

    fun loadBannerAd(adLayout: RelativeLayout, activity: Activity) {
        val bannerLayout = LinearLayout(activity)
        adLayout.addView(bannerLayout)
        // The name is fully qualified because that class shares this one's simple name. The safe
        // call skips the banner when getInstance() returns null, which leaves the empty
        // LinearLayout in adLayout.
        com.renrorel.exp_anim.google_ads.admanager.AdsManager.getInstance()
            ?.showAdMobBanner(activity, bannerLayout, AdIds.getAdmobBannerId())
    }

    fun showInterstitial(activity: Activity) {
        AdMobInterstitial.showInterstitial(activity, false)
    }

    companion object {
        private val instance = AdsManager()

        fun getInstance(): AdsManager = instance
    }
}
