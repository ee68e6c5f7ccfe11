// Stand-in for the Google Mobile Ads SDK (not served from Maven Central): the AdMob adapter class,
// used only as the key of an AdRequest's network extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
