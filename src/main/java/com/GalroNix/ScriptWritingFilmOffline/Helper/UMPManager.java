/*
 * Runs the Google User Messaging Platform consent flow for one Activity and turns its outcome into
 * AdMob request settings. checkForConsent requests a consent info update. When a form is available
 * it hands over to loadForm, which loads and shows the form, retries failed loads and records the
 * result as a string under "consent_status" in the "ads_preferences" store. getAdRequest later
 * reads that string back to decide whether to ask for non-personalized ads. The "is_first_install"
 * flag in the same store gates checkForConsent and is set only after consent is OBTAINED, and
 * resetConsent clears it so the flow runs again.
 */
package com.GalroNix.ScriptWritingFilmOffline.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class UMPManager {
    private static final String TAG = "GDPRHelper";
    private static final String PREFERENCES_NAME = "ads_preferences";
    private static final String KEY_FIRST_INSTALL = "is_first_install";
    private static final String CONSENT_STATUS = "consent_status";
    /**
     * Caps the load attempts in one loadForm chain: the counter reaches 3 on the third failure and
     * no further attempt is made.
     */
    private static final int MAX_RETRY_ATTEMPTS = 3;

    /**
     * Looked up again in checkForConsent; the dismissal callback and resetConsent read the status
     * from whatever instance this holds.
     */
    private ConsentInformation consentInformation;
    /**
     * Last successfully loaded form; null until a load succeeds, and presentForm shows nothing
     * while it is null.
     */
    private ConsentForm consentForm;
    private SharedPreferences sharedPreferences;
    private Activity activity;
    /**
     * Failed loads since the last success; set back to 0 whenever a form loads.
     */
    private int retryAttempts = 0;

    public UMPManager(Activity activity) {
        this.activity = activity;
        sharedPreferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    /**
     * Returns the string stored under "IABUSPrivacy_String" in the "ads_preferences" store, or
     * null when that key is absent; the result can be passed straight to getAdRequest.
     */
    public String getTCString() {
        return sharedPreferences.getString("IABUSPrivacy_String", null);
    }

    public void checkForConsent() {
        // Runs only while "is_first_install" is false or missing. Once a dismissal reports
        // OBTAINED the flag is true and later calls do nothing, while NOT_REQUIRED, UNKNOWN and
        // REQUIRED leave it unset, so the check repeats on the next call.
        if (!sharedPreferences.getBoolean(KEY_FIRST_INSTALL, false)) {
            // Debug settings make the SDK treat the listed test device as if it were in the EEA;
            // they only take effect on a device whose hashed ID is registered here.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(DeviceIdHasher.hashDeviceId("CC7FE6B91B11D94FB513C6E70C9C07CA"))
                    .build();

            // The request declares that the user is not under the age of consent.
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(debugSettings)
                    .setTagForUnderAgeOfConsent(false)
                    .build();

            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
            // The update is asynchronous: the listeners fire later, so the log line below prints
            // before either result arrives.
            consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            // Loading starts only when the SDK reports a form; otherwise nothing
                            // is stored and the first-install flag stays unset.
                            if (consentInformation.isConsentFormAvailable()) {
                                loadForm();
                            } else {
                                Log.d(TAG, "Consent form is not available.");
                            }
                        }
                    },
                    new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        @Override
                        public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
                            Log.e(TAG, "Consent info update failed. Error: " + formError.getMessage());
                        }
                    });

            Log.d(TAG, "Checking for consent...");
        }
    }

    private void loadForm() {
        // Stops a chain that has already failed three times. A success resets the counter, so a
        // later chain starts again from 0.
        if (retryAttempts >= MAX_RETRY_ATTEMPTS) {
            Log.e(TAG, "Reached maximum retry attempts for loading consent form.");
            return;
        }

        UserMessagingPlatform.loadConsentForm(
                activity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Kept so that presentForm can show a form again later.
                        UMPManager.this.consentForm = consentForm;
                        retryAttempts = 0;

                        consentForm.show(
                                activity,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        // Read after dismissal, so the status reflects the choice
                                        // the user just made in the form.
                                        int consentStatusInt = consentInformation.getConsentStatus();

                                        if (consentStatusInt == ConsentInformation.ConsentStatus.OBTAINED) {
                                            Log.d(TAG, "Consent form dismissed. Consent status: OBTAINED");
                                            sharedPreferences.edit().putString(CONSENT_STATUS, "PERSONALIZED").apply();
                                            // Only this branch sets the flag that keeps
                                            // checkForConsent from running again.
                                            saveFirstInstallStatus();

                                        } else if (consentStatusInt == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                                            Log.d(TAG, "Consent form dismissed. Consent status: NOT_REQUIRED");
                                            sharedPreferences.edit().putString(CONSENT_STATUS, "NOT_REQUIRED").apply();
                                        } else if (consentStatusInt == ConsentInformation.ConsentStatus.UNKNOWN) {
                                            Log.d(TAG, "Consent form dismissed. Consent status: UNKNOWN");
                                            sharedPreferences.edit().putString(CONSENT_STATUS, "UNKNOWN").apply();
                                        }
                                        else {
                                            // Any status not handled above lands here. REQUIRED is
                                            // stored as NON_PERSONALIZED, and unless the form failed
                                            // to show, it is then loaded and shown again.
                                            Log.d(TAG, "Consent form dismissed. Consent status: " + consentStatusInt);
                                            if (consentStatusInt == ConsentInformation.ConsentStatus.REQUIRED) {
                                                sharedPreferences.edit().putString(CONSENT_STATUS, "NON_PERSONALIZED").apply();
                                            }
                                            if (formError == null) {
                                                loadForm();
                                            }
                                        }
                                    }

                                });
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(@NonNull FormError formError) {
                        // Example: the first two failures raise the counter to 1 and 2, and each
                        // one triggers another load; the third raises it to 3, so no fourth load
                        // happens.
                        retryAttempts++;
                        Log.e(TAG, "Consent form load failed. Attempt " + retryAttempts + "/" + MAX_RETRY_ATTEMPTS);
                        if (retryAttempts < MAX_RETRY_ATTEMPTS) {
                            loadForm();
                        }
                    }
                }
        );

        Log.d(TAG, "Loading consent form...");
    }

    /**
     * Builds a new request on each call from the passed string and the stored status; a null
     * tcString adds no privacy bundle.
     */
    public AdRequest getAdRequest(String tcString) {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        String consentStatus = sharedPreferences.getString(CONSENT_STATUS, null);

        if (null != tcString) {
            Bundle extras = new Bundle();
            extras.putString("IABUSPrivacy_String", tcString);
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        // If user has not given consent to personalized ads
        if ("NON_CONSENT".equals(consentStatus) || "NON_PERSONALIZED".equals(consentStatus)) {
            // Only these two stored values add the "npa" extra; PERSONALIZED, NOT_REQUIRED,
            // UNKNOWN or no stored value at all leave it out.
            Bundle extras = new Bundle();
            extras.putString("npa", "1"); // Non-personalized ads
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        // Build and return the AdRequest
        return adRequestBuilder.build();
    }

    /**
     * Needs a form from an earlier successful load. After dismissal, another form is loaded for
     * the next call, without showing it.
     */
    public void presentForm(Activity activity) {
        // A null form means no load has succeeded yet, so only an error is logged.
        if (consentForm != null) {
            consentForm.show(
                    activity,
                    new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(@Nullable FormError formError) {
                            // Uses the passed activity for both showing and reloading. On success
                            // the new form replaces the field; if the load fails, the field still
                            // holds the form that was just shown.
                            UserMessagingPlatform.loadConsentForm(activity, form -> consentForm = form,
                                    error -> Log.e(TAG, "Consent form load failed. " + error.getMessage()));
                        }
                    });
        } else {
            Log.e(TAG, "Consent form is null. Please make sure to call loadForm() first.");
        }
    }

    private void saveFirstInstallStatus() {
        sharedPreferences.edit().putBoolean(KEY_FIRST_INSTALL, true).apply();
    }

    /**
     * Clears the SDK's consent state and "is_first_install", then checks for consent again;
     * "consent_status" stays until the form is answered.
     */
    public void resetConsent() {
        Log.d(TAG, "Resetting consent...");
        // Clears the SDK's stored consent state before the flag is removed and the check restarts.
        consentInformation.reset();
        sharedPreferences.edit().remove(KEY_FIRST_INSTALL).apply();
        int consentStatusInt = consentInformation.getConsentStatus();
        Log.d(TAG, "Consent reset complete. Consent status: " + consentStatusInt);
        // With the flag removed, this call passes its guard and requests a fresh consent update.
        checkForConsent();
    }
}
