/*
 * Keeps at most one preloaded AdMob interstitial in a process-wide singleton and shows it on
 * request. loadInterstitialAd must run first: it stores the ad unit id and starts a load unless
 * one is running or an ad is cached. showInterstitial shows the cached ad, or posts the failure
 * notice when none exists. After a shown ad is dismissed or fails to show, adShown drops it and
 * preloads the next one with the stored id.
 */
package com.renrorel.exp_anim.google_ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object AdMobInterstitial {

    private const val TAG = "AdMobInterstitial"

    private var mInterstitialAd: InterstitialAd? = null
    private var adUnitId: String? = null
    private var isLoading = false

    var isAlreadyLoaded = false
    var evenNumberOfAd = 0

    fun loadInterstitialAd(context: Context, adId: String) {
        // The id is saved before the early return. A call made while an ad is loading or cached
        // still changes the unit used by the next reload in adShown.
        adUnitId = adId
        if (isLoading || isAlreadyLoaded) {
            return
        }
        isLoading = true
        InterstitialAd.load(context.applicationContext, adId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    isLoading = false
                    mInterstitialAd = interstitialAd
                    isAlreadyLoaded = true
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoading = false
                    mInterstitialAd = null
                    isAlreadyLoaded = false
                    Log.e(TAG, "onAdFailedToLoad: $adError")
                }
            })
    }

    fun showInterstitial(activity: Activity, finishActivity: Boolean) {
        val interstitialAd = mInterstitialAd
        if (interstitialAd == null) {
            // Posting to the main looper runs the failure notice and the optional finish after
            // this call returns, on the main thread. No new load is started in this branch.
            Handler(Looper.getMainLooper()).post {
                InterstitialClosedListenerImplementer.onInterstitialFailedToShow()
                if (finishActivity) activity.finish()
            }
            return
        }
        // Both outcomes take the same path: clear the cached ad and reload, notify the listener,
        // then finish if asked. Only the listener method called differs.
        interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                adShown(activity)
                InterstitialClosedListenerImplementer.onInterstitialClosed()
                if (finishActivity) activity.finish()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(TAG, "onAdFailedToShowFullScreenContent: $adError")
                adShown(activity)
                InterstitialClosedListenerImplementer.onInterstitialFailedToShow()
                if (finishActivity) activity.finish()
            }
        })
        interstitialAd.show(activity)
    }

    private fun adShown(context: Context) {
        mInterstitialAd = null
        isAlreadyLoaded = false
        adUnitId?.let { loadInterstitialAd(context, it) }
    }
}
