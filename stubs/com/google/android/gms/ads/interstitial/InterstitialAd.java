// Stand-in for the Google Mobile Ads SDK (not served from Maven Central): an interstitial that
// loads on the main looper and shows as a plain dialog naming its ad unit.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(interstitialAd);
            }
        });
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Test interstitial")
                .setMessage(adUnitId)
                .setPositiveButton("Close", null)
                .show();
    }
}
