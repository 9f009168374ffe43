/*
 * Shows an AdMob app-open ad when the app comes to the foreground. Activity lifecycle callbacks
 * keep track of the current activity and a count of started activities. A start that raises the
 * count from 0 calls showAdIfAvailable. Only one ad is cached: fetchAd loads one when none is
 * cached or loading, and adGone clears it after dismissal or failure and loads the next.
 */
package com.renrorel.exp_anim.google_ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenManager(private val myApplication: Application) :
    Application.ActivityLifecycleCallbacks {

    private val TAG = "AppOpenManager"

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var currentActivity: Activity? = null
    private var startedActivities = 0

    /**
     * Creating the manager registers it for every activity's lifecycle and starts the first load.
     * That load is asynchronous, so the first foreground start may find no ad yet.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    private fun fetchAd() {
        if (isLoadingAd || appOpenAd != null) {
            return
        }
        isLoadingAd = true
        AppOpenAd.load(myApplication, AdIds.admobAppOpenAdId(), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAd = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.e(TAG, "onAdFailedToLoad: $loadAdError")
                }
            })
    }

    private fun showAdIfAvailable() {
        val ad = appOpenAd
        val activity = currentActivity
        // A missing ad or activity, or an ad already on screen, only triggers fetchAd. fetchAd
        // itself does nothing while a load runs or an ad is cached.
        if (isShowingAd || ad == null || activity == null) {
            fetchAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                adGone()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(TAG, "onAdFailedToShowFullScreenContent: $adError")
                adGone()
            }
        })
        isShowingAd = true
        ad.show(activity)
    }

    private fun adGone() {
        appOpenAd = null
        isShowingAd = false
        fetchAd()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        // The post-increment compares the old count. Launching goes from 0 to 1 and shows an ad.
        // Moving from activity A to B starts B (1 to 2) before A stops (2 to 1), so no ad is
        // shown. Leaving all activities drops the count to 0, and the next start shows again.
        if (startedActivities++ == 0) {
            showAdIfAvailable()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only if it points at this activity, so a later activity already set
        // as current is kept.
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
