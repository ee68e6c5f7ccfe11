// Stand-in for the Google Mobile Ads SDK (not served from Maven Central): an interstitial that
// loads at once and shows as a plain dialog naming its ad unit.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // The SDK answers asynchronously and may fail; here the callback gets an ad before load
        // returns.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Test interstitial")
                .setMessage(adUnitId)
                .setPositiveButton("Close", null)
                .show();
    }
}
