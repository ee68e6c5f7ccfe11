// Stand-in for Google's User Messaging Platform SDK (not served from Maven Central). The consent
// status lives in this stand-in's own SharedPreferences, as the SDK keeps it across starts: UNKNOWN
// at first; an update with the EEA debug geography makes it REQUIRED (unless OBTAINED) with a form
// available, any other geography NOT_REQUIRED with none. A form load fails while none is available
// (so after reset()). The form is a plain dialog whose one button gives OBTAINED; cancelling it
// leaves the status; either way the dismissed listener runs. Updates answer on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static final String STATUS = "status";
    private static final String FORM_AVAILABLE = "form_available";

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        final SharedPreferences preferences = preferences(context);
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 final OnConsentInfoUpdateSuccessListener successListener,
                                                 OnConsentInfoUpdateFailureListener failureListener) {
                // The SDK asks its server and can fail. Here the answer comes from the debug
                // geography alone, and failureListener is never called.
                boolean eea = params.debugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
                int status = !eea ? ConsentStatus.NOT_REQUIRED
                        : getConsentStatus() == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
                preferences.edit().putInt(STATUS, status).putBoolean(FORM_AVAILABLE, eea).apply();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        successListener.onConsentInfoUpdateSuccess();
                    }
                });
            }

            @Override
            public boolean isConsentFormAvailable() {
                return preferences.getBoolean(FORM_AVAILABLE, false);
            }

            @Override
            public int getConsentStatus() {
                return preferences.getInt(STATUS, ConsentStatus.UNKNOWN);
            }

            @Override
            public void reset() {
                preferences.edit().clear().apply();
            }
        };
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        final SharedPreferences preferences = preferences(context);
        if (!preferences.getBoolean(FORM_AVAILABLE, false)) {
            // The failure arrives before loadConsentForm returns, as the success does, while the
            // SDK answers asynchronously.
            failureListener.onConsentFormLoadFailure(new FormError("No consent form is available."));
            return;
        }
        successListener.onConsentFormLoadSuccess(new ConsentForm() {
            @Override
            public void show(Activity activity, final OnConsentFormDismissedListener listener) {
                new AlertDialog.Builder(activity)
                        .setMessage("May this app use your data to personalize its ads?")
                        .setPositiveButton("Consent", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                preferences.edit().putInt(STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply();
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The dismissed listener always gets null here, while the SDK's
                                // form can pass a FormError.
                                listener.onConsentFormDismissed(null);
                            }
                        })
                        .show();
            }
        });
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }
}
