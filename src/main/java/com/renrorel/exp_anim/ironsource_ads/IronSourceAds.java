/*
 * Wraps the IronSource mediation SDK for one app: SDK setup, a banner placed into a layout the
 * caller supplies, and interstitials shown on demand. initIronSource passes the app key and user
 * id to the SDK, so it runs first. Banner state is a single static layout that each loadBanner
 * call replaces. Interstitial state is the static reload flag plus the SDK listener that each
 * ready show installs, which hands the caller's check value back when the ad flow ends and queues
 * the next load.
 */
package com.renrorel.exp_anim.ironsource_ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceAds {

    private static String TAG = "IronSourceAds";
    /**
     * The check value given to showInterstitialAd comes back unchanged, so a caller can tell which
     * request has ended.
     */
    public interface InterstitialAdListener{
        void onDoneWithAdd(int check);
    }

    /**
     * Only productionAppKey reaches IronSource.init in initIronSource.
     */
    public static String debugAppKey = "YOUR_DEBUG_APP_KEY", productionAppKey = "YOUR_PRODUCTION_APP_KEY";

    /**
     * Starts true so the first call that finds no ad ready starts a load. It goes false after that
     * load and true again on a load failure reported to a listener installed by
     * showInterstitialAd.
     */
    private static Boolean
            shouldReloadInterstitial = true;

    /**
     * Holds the banner currently attached, so the next loadBanner can destroy it before creating
     * another.
     */
    private static IronSourceBannerLayout
            mIronSourceBannerLayout = null;



    public static void initIronSource(Activity activity){
        IntegrationHelper.validateIntegration(activity);
        String advertisingId = IronSource.getAdvertiserId( activity );
        // Set on the shared config object before init runs, so it is in place when the SDK starts.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // The user id is the advertising id just read from the SDK.
        IronSource.setUserId(advertisingId);
        IronSource.init(activity, productionAppKey );
        IronSource.shouldTrackNetworkState(activity, true);
    }


    public static void loadBanner(Activity activity, RelativeLayout frameLayoutBanner){

        // Destroying the old banner first keeps one live banner per class, even when loadBanner is
        // called again for another screen.
        if(mIronSourceBannerLayout != null)
            IronSource.destroyBanner(mIronSourceBannerLayout);
        mIronSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        if(mIronSourceBannerLayout != null) {
            FrameLayout.LayoutParams layoutParams =  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Index 0 puts the banner under any children the container already has.
            frameLayoutBanner.addView(mIronSourceBannerLayout, 0, layoutParams );
            // The listener is attached before IronSource.loadBanner, so the loaded callback cannot
            // arrive before a listener exists.
            mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    // The container is only shown after a banner has loaded. A failed load leaves
                    // its visibility as the caller set it.
                    frameLayoutBanner.setVisibility(View.VISIBLE);
                    Log.e("TESTTAG","Ad Loaded");
                }
                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    Log.e("TESTTAG","onBannerAdLoadFailed "+error.getErrorMessage());

                }
                @Override
                public void onBannerAdClicked() {
                    Log.e("TESTTAG","onBannerAdClicked");
                }
                @Override
                public void onBannerAdScreenPresented() {
                    Log.e("TESTTAG","onBannerAdScreenPresented");

                }
                @Override
                public void onBannerAdScreenDismissed() {
                    Log.e("TESTTAG","onBannerAdScreenDismissed");

                }
                @Override
                public void onBannerAdLeftApplication() {
                    Log.e("TESTTAG","onBannerAdLeftApplication");

                }
            });
            IronSource.loadBanner(mIronSourceBannerLayout);
        } else {
            Toast.makeText(activity, "IronSource.createBanner returned null", Toast.LENGTH_LONG).show();
        }
    }

    public static void loadInterstitialAd(){
        // This load leaves shouldReloadInterstitial as it is.
        IronSource.loadInterstitial();
    }

    /**
     * Only the first listener is used. It gets onDoneWithAdd(check) once, when the flow ends: at
     * once if no ad is ready, or later on close or show failure. A load that fails after that
     * (the reload after a close) only lets the next miss load again. Returns true only when a
     * show was started.
     */
    public static boolean showInterstitialAd(final int check, InterstitialAdListener...listener) {
        // show the interstitial

        if (IronSource.isInterstitialReady()) {
            // A one-element array lets the anonymous listener change a value that its enclosing
            // call created.
            final boolean[] done = {false};

            // The SDK keeps one interstitial listener, so each ready show replaces the listener
            // installed by the one before it.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    Log.e(TAG, "IronSource Interstitial Ad Ready");
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    Log.e(TAG, "IronSource Interstitial Ad load Failed");
                    shouldReloadInterstitial = true;
                    if (listener != null &&  listener.length != 0 && !done[0])
                        listener[0].onDoneWithAdd(check);
                }

                @Override
                public void onInterstitialAdOpened() {
                    Log.e(TAG, "IronSource Interstitial Ad Opened");
                }

                @Override
                public void onInterstitialAdClosed() {
                    Log.e(TAG, "IronSource Interstitial Ad Closed");
                    // Marked before the reload on the close, so a failure of that reload does not
                    // report this flow a second time.
                    done[0] = true;
                    if (listener != null &&  listener.length != 0)
                        listener[0].onDoneWithAdd(check);
                    // The reload after a close leaves shouldReloadInterstitial false, so the next
                    // call can find an ad ready without a new load.
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    Log.e(TAG, "IronSource Interstitial Ad Show Succeeded");
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    Log.e(TAG, "IronSource Interstitial Ad Show Failed");
                    // No reload follows a show failure. The ad that failed to show is not reloaded
                    // here.
                    done[0] = true;
                    if (listener != null &&  listener.length != 0)
                        listener[0].onDoneWithAdd(check);
                }

                @Override
                public void onInterstitialAdClicked() {
                    Log.e(TAG, "IronSource Interstitial Ad Clicked");
                }
            });

            IronSource.showInterstitial();
            return true;
        } else {
            // For example, showInterstitialAd(3, l) with no ad ready calls l.onDoneWithAdd(3) at
            // once and returns false.
            if (listener != null &&  listener.length != 0)
                listener[0].onDoneWithAdd(check);
            // This load runs only on a call that finds no ad ready while no load is pending. Later
            // misses count on the reload after each close, or on a failed load setting the flag
            // again.
            if (shouldReloadInterstitial) {
                IronSource.loadInterstitial();
                shouldReloadInterstitial = false;
            }
            return false;
        }
    }
}
