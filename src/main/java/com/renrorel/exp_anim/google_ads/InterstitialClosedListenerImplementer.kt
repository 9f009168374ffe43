/*
 * Keeps one process-wide listener and hands it a single close or failure callback, so a listener
 * fires at most once per registration; setting a new listener replaces the old one without
 * notifying it.
 */
package com.renrorel.exp_anim.google_ads

object InterstitialClosedListenerImplementer {

    private var interstitialClosedListener: InterstitialClosedListener? = null

    fun setOnInterstitialClosedMaster(listener: InterstitialClosedListener) {
        interstitialClosedListener = listener
    }

    fun onInterstitialClosed() {
        val listener = interstitialClosedListener
        // The slot is cleared before the call, so a listener may register again inside its own
        // callback without being wiped.
        interstitialClosedListener = null
        listener?.onInterstitialClosed()
    }

    fun onInterstitialFailedToShow() {
        val listener = interstitialClosedListener
        interstitialClosedListener = null
        listener?.onInterstitialFailedToShow()
    }
}
