// Stand-in for the Google Mobile Ads SDK (not served from Maven Central): a loaded native ad, of
// which only the headline is used.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    /**
     * Constructible here, while the SDK's NativeAd is abstract.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
