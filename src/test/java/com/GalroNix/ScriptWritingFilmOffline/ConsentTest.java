/*
 * Drives the consent flow through the dialog that UMPManager shows in these tests. It checks what
 * lands in the "ads_preferences" file: the consent status, the first-install flag, and the extras
 * of the ad request. It also checks when the form is shown again, and the upper-case MD5 form of
 * device ids.
 */
package com.GalroNix.ScriptWritingFilmOffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.GalroNix.ScriptWritingFilmOffline.Helper.DeviceIdHasher;
import com.GalroNix.ScriptWritingFilmOffline.Helper.UMPManager;
import com.GalroNix.ScriptWritingFilmOffline.ui.BookmarkListActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.MainActivity2;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class ConsentTest extends AppTest {
    private static SharedPreferences adsPreferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ads_preferences", Context.MODE_PRIVATE);
    }

    private static AlertDialog shownForm() throws InterruptedException {
        // Runs pending main-thread tasks so that a form posted by the activity gets shown.
        shadowOf(Looper.getMainLooper()).idle();
        // Ready once the latest dialog exists and is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void consentGivenOnFirstStartIsStoredAndNotAskedAgain() throws Exception {
        startHome();
        AlertDialog form = shownForm();
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting must store "PERSONALIZED" and set is_first_install to true.
        waitFor(() -> "PERSONALIZED".equals(adsPreferences().getString("consent_status", null)));
        assertTrue(adsPreferences().getBoolean("is_first_install", false));

        startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second start must leave the same form as the latest dialog, so no new form was made.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelledFormStoresNonPersonalizedAndShowsTheFormAgain() throws Exception {
        startHome();
        AlertDialog form = shownForm();
        form.cancel();
        // A new form must appear after the cancel, with "NON_PERSONALIZED" stored and no
        // first-install flag.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != form && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("NON_PERSONALIZED", adsPreferences().getString("consent_status", null));
        assertFalse(adsPreferences().contains("is_first_install"));
    }

    @Test
    public void resetConsentAsksAgainAndAReopenedFormIsNotShownAgainOnceClosed() throws Exception {
        MainActivity2 home = startHome().get();
        shownForm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UMPManager umpManager = new UMPManager(home);
        // After a reset, the form must be shown again.
        umpManager.resetConsent();
        shownForm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        umpManager.presentForm(home);
        shownForm().cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A form opened by presentForm and then cancelled must still be closed a second later.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void adRequestCarriesNonPersonalizedAndThePrivacyString() {
        UMPManager umpManager = new UMPManager(Robolectric.buildActivity(BookmarkListActivity.class).setup().get());
        // Without stored consent, the request carries no AdMob extras at all.
        assertNull(umpManager.getAdRequest(umpManager.getTCString()).getNetworkExtrasBundle(AdMobAdapter.class));

        // commit writes synchronously, so the next request reads the new values.
        adsPreferences().edit().putString("consent_status", "NON_PERSONALIZED").putString("IABUSPrivacy_String", "1YNN").commit();
        Bundle extras = umpManager.getAdRequest(umpManager.getTCString()).getNetworkExtrasBundle(AdMobAdapter.class);
        // A "NON_PERSONALIZED" status must give npa "1", and the stored privacy string must be
        // passed through unchanged.
        assertEquals("1", extras.getString("npa"));
        assertEquals("1YNN", extras.getString("IABUSPrivacy_String"));
    }

    @Test
    public void deviceIdHashIsUpperCaseMd5() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", DeviceIdHasher.hashDeviceId("abc"));
    }
}
