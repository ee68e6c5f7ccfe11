/*
 * Calls the statics m and m$1 with real platform objects, then checks that the objects handed back
 * or handed in hold the passed values. It covers a job trigger, a class loader, bitmap decode
 * options, window layout params and a ViewPager2's attribute source map, each with its own
 * asserts.
 */
package com.GalroNix.ScriptWritingFilmOffline;

import static androidx.transition.ViewUtilsApi21$$ExternalSyntheticApiModelOutline0.m;
import static androidx.transition.ViewUtilsApi21$$ExternalSyntheticApiModelOutline0.m$1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Extends AppTest for the Robolectric runner and the Picasso provider set up before each test.
 */
public class ApiHelpersTest extends AppTest {
    @Test
    public void eachHelperSetsOrMakesWhatItsBodySays() {
        Uri uri = Uri.parse("content://guides");
        int flags = JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS;
        // The test passes only if the returned trigger reports back the same URI and flags.
        JobInfo.TriggerContentUri trigger = m(uri, flags);
        assertEquals(uri, trigger.getUri());
        assertEquals(flags, trigger.getFlags());
        ClassLoader parent = getClass().getClassLoader();
        // Only the parent of the returned loader is checked; the empty string is passed as is.
        assertSame(parent, m("", parent).getParent());
        // No result is checked for the no-argument calls; the test only needs them to return
        // without throwing.
        m();
        m$1();

        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace displayP3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        // The three calls reach different option fields, so their order does not matter. The
        // asserts expect Display P3 in inPreferredColorSpace, sRGB in outColorSpace and RGB_565 in
        // outConfig.
        m(options, displayP3);
        m$1(options, srgb);
        m(options, Bitmap.Config.RGB_565);
        assertSame(displayP3, options.inPreferredColorSpace);
        assertSame(srgb, options.outColorSpace);
        assertSame(Bitmap.Config.RGB_565, options.outConfig);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The assert below expects the short-edges cutout mode on the params afterward.
        m(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);

        // The platform keeps attribute data only while view attribute debugging is on.
        View.sDebugViewAttributes = true;
        Context context = RuntimeEnvironment.getApplication();
        // Built from the application context with no attributes of its own, so any orientation
        // entry in its map must come from the call below.
        ViewPager2 viewPager2 = new ViewPager2(context);
        int[] styleable = {android.R.attr.orientation};
        // One attribute, orientation set to "vertical", matching the single-entry styleable array,
        // so index 0 of the TypedArray is that attribute.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.orientation, "vertical").build();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable);
        m(viewPager2, context, styleable, attrs, typedArray, 0, 0);
        assertTrue(viewPager2.getAttributeSourceResourceMap().containsKey(android.R.attr.orientation));
        // Switched back off so later tests in the same process see the default.
        View.sDebugViewAttributes = false;
    }
}
