/*
 * Singleton holding ad unit identifiers as string constants, read either through getter functions
 * or, for the banner and native IDs, through public fields.
 */
package com.renrorel.exp_anim.google_ads

/**
 * Callers read the IDs through the getters below, and the banner and native IDs also directly.
 * Both return the production values.
 */
object AdIds {

    // AdMob Ids

    private val mainActivityBanner = "YOUR_ADMOB_MAIN_BANNER_ID"

    @JvmField val admobBannerId = "YOUR_ADMOB_BANNER_ID"

    private val admobInterstitialIdHome = "YOUR_ADMOB_INTERSTITIAL_ID"

    private val appOpenAdId = "YOUR_ADMOB_APP_OPEN_ID"

    @JvmField val admobNativeId = "YOUR_ADMOB_NATIVE_ID"


    //Testing
    private val admobBannerIdTest = "ca-app-pub-3940256099942544/6300978111"
    private val admobInterstitialIdTest = "ca-app-pub-3940256099942544/1033173712"
    private val appOpenAdIdTest = "ca-app-pub-3940256099942544/3419835294"
    private val admobNativeIdTest = "/6499/example/native"


    private val fbBannerId = ""
    private val fbInterstitialId = ""
    private val fbNativeId = ""

    //Testing
    private val fbBannerIdTest ="IMG_16_9_APP_INSTALL#YOUR_FB_BANNER_PLACEMENT_ID"
    private val fbInterstitialIdTest = "IMG_16_9_APP_INSTALL#YOUR_FB_INTERSTITIAL_PLACEMENT_ID"
    private val fbNativeIdTest =""



    /**
     * Returns admobBannerId, which is a different value from mainActivityBanner, returned by
     * getAdmobBannerMainId.
     */
    fun getAdmobBannerId(): String {
        return admobBannerId
    }
    fun admobInterstitialIdHome(): String {
        return admobInterstitialIdHome
    }

    fun getAdmobNativeId(): String {
        return admobNativeId
    }
    fun admobAppOpenAdId(): String {
        return appOpenAdId
    }
    /**
     * Returns mainActivityBanner, the only way callers reach that private value.
     */
    fun getAdmobBannerMainId(): String {
        return mainActivityBanner
    }

    // FB Ids
    fun getFbBannerId(): String {
        return fbBannerId
    }

    fun getFbInterstitialId(): String {
        return fbInterstitialId
    }
    fun getFbNativeId(): String {
        return fbNativeId
    }
}
