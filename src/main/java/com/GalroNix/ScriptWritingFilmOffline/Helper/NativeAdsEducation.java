/*
 * Loads a single native ad for the given unit id with the consent-aware request. When it arrives,
 * a plain TextView with the ad's headline replaces whatever the placeholder holds. Nothing else of
 * the ad is shown, and a failed load leaves the placeholder as it was.
 */
package com.GalroNix.ScriptWritingFilmOffline.Helper;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdsEducation {
    /** Loads one native ad with the consent-aware request and shows its headline in the frame. */
    public static void SmallNativeAdmob(final Activity activity, final ViewGroup adPlaceholder, String adUnitId) {
        UMPManager umpManager = new UMPManager(activity);
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        // Clearing first keeps exactly one headline in the frame even when the
                        // same placeholder is filled twice; HomeTest reads child 0 of the ad row.
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(headline);
                    }
                })
                .build()
                .loadAd(umpManager.getAdRequest(umpManager.getTCString()));
    }
}
