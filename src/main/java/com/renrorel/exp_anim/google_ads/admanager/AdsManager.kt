/*
 * Creates an AdMob banner and adds it to a caller's LinearLayout, using the ad unit ID the caller
 * passes in. The banner is shown only for users who are not premium and only when the GeneralUtils
 * store check passes. A listener logs each ad lifecycle event under TAG. One shared instance is
 * handed out by getInstance.
 */
package com.renrorel.exp_anim.google_ads.admanager

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.GeneralUtils

class AdsManager {

    private val TAG = "testtag"

    fun showAdMobBanner(context: Context, bannerLayout: LinearLayout, adId: String) {
        // For premium users, or when playstoreAppVerfication returns false, nothing happens and
        // the layout is left as it was.
        if (!BillingUtilsIAP.isPremium()&& GeneralUtils.playstoreAppVerfication(context)) {

            bannerLayout.gravity = Gravity.CENTER
            // Each call builds a new AdView, so two calls on the same layout add two banners side
            // by side.
            val mAdView = AdView(context)
            mAdView.adSize = AdSize.BANNER
            mAdView.adUnitId = adId
            val adRequest: AdRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
            bannerLayout.addView(mAdView)
            // Each override calls super first and then only logs its event at error level under
            // TAG.
            mAdView.adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.e(TAG, "onAdClosed: " )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.e(TAG, "onAdFailedToLoad: "+adError)
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.e(TAG, "onAdOpened: " )
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.e(TAG, "onAdLoaded: " )
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.e(TAG, "onAdClicked: " )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.e(TAG, "onAdImpression: " )
                }
            }
        }
    }


    companion object {

        private var mInstance: AdsManager? = null


        /**
         * Lazily creates the instance on the first call and returns that same object afterwards,
         * so the result is never null despite the nullable type.
         */
        fun getInstance(): AdsManager? {
                if (mInstance == null) {
                    mInstance = AdsManager()
                }
                return mInstance
            }

    }
}
