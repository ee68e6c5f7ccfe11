// Stand-in for the Google Mobile Ads SDK (not served from Maven Central).
package com.google.android.gms.ads.interstitial;

/**
 * Lacks the SDK's onAdFailedToLoad.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
