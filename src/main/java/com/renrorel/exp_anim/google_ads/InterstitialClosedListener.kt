/*
 * Two callbacks reporting that an interstitial closed or failed to show.
 */
package com.renrorel.exp_anim.google_ads

interface InterstitialClosedListener {
    fun onInterstitialClosed()
    fun onInterstitialFailedToShow()
}
