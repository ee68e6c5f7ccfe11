/*
 * Groups static helpers that each make one platform call or field write: building a job content
 * trigger or a class loader, setting decode options, setting window cutout mode, and passing
 * styled attributes to a ViewPager2. The overloads share the name m and are picked by argument
 * types; they keep no state.
 */
package androidx.transition;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import dalvik.system.DelegateLastClassLoader;

public final class ViewUtilsApi21$$ExternalSyntheticApiModelOutline0 {
    /**
     * The int is the trigger's flags value, such as FLAG_NOTIFY_FOR_DESCENDANTS.
     */
    public static JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    /**
     * The string is the class path searched before the parent loader.
     */
    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void m() {
    }

    /**
     * Sets the color space the decoder should aim for.
     */
    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void m(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static void m$1() {
    }

    /**
     * Writes the field that decoding normally fills with the result's color space.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }
}
