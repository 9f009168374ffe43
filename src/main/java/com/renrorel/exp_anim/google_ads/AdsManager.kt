/*
 * Builds a banner ad view, places it in a caller-supplied RelativeLayout in place of whatever the
 * layout held, and returns it to the caller. A failed load is reported through
 * adCheckInterface.isBannerLoaded().
 */
package com.renrorel.exp_anim.google_ads

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.renrorel.exp_anim.interfaces.AdCheckInterface

class AdsManager(val context: Context, val adCheckInterface: AdCheckInterface) {


    private var adView: AdView? = null

    /**
     * Returns null and changes no views when adLayout is null; otherwise every call creates a new
     * AdView that replaces the one held in adView.
     */
    fun loadBannerAd(adLayout: RelativeLayout?,size: AdSize): AdView? {
        if (adLayout == null) {
            return null
        }
        // Clearing first means repeated calls leave only the newest banner in the layout.
        adLayout.removeAllViews()
        adLayout.visibility = View.VISIBLE
        val adRequest = AdRequest.Builder().build()
        adView = AdView(context)
        adView!!.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        adView!!.adSize = size
        adLayout.addView(adView!!)
        adView!!.adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                adCheckInterface.isBannerLoaded()
                super.onAdFailedToLoad(p0)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                adLayout.visibility = View.VISIBLE
            }
        }
        adView!!.loadAd(adRequest)
        return adView
    }
}
