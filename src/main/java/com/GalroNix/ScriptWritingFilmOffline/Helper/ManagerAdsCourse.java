/*
 * Starts one interstitial load on each call. The ad request comes from UMPManager, built from its
 * privacy string, and the ad is shown over the given activity as soon as it loads.
 */
package com.GalroNix.ScriptWritingFilmOffline.Helper;

import android.app.Activity;

import com.GalroNix.ScriptWritingFilmOffline.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ManagerAdsCourse {
    /**
     * Loads an interstitial with the consent-aware request and shows it over the activity once it
     * has loaded.
     */
    public static void showInterstitialAds(final Activity activity) {
        UMPManager umpManager = new UMPManager(activity);
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id),
                umpManager.getAdRequest(umpManager.getTCString()),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Only the success callback is overridden, so after a failed load nothing
                        // is shown and the caller gets no signal.
                        interstitialAd.show(activity);
                    }
                });
    }
}
