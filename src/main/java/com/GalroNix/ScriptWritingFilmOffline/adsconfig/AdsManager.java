/*
 * Holds one app-wide static colour string that is not final, so any class may change it before
 * rows are drawn.
 */
package com.GalroNix.ScriptWritingFilmOffline.adsconfig;

public class AdsManager {
    /** Background of the bookmark list's native ad rows, in a form Color.parseColor takes. */
    public static String NATIVE_ADS_COLOR = "#FFF3E0";
}
