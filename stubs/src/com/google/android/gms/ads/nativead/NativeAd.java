// Stand-in for the Google Mobile Ads SDK (no ad service here): no ad ever fills.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
