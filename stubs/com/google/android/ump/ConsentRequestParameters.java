// Stand-in for Google's User Messaging Platform SDK (not served from Maven Central).
package com.google.android.ump;

public class ConsentRequestParameters {
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(ConsentDebugSettings consentDebugSettings) {
        this.consentDebugSettings = consentDebugSettings;
    }

    int debugGeography() {
        return consentDebugSettings == null ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                : consentDebugSettings.debugGeography;
    }

    public static class Builder {
        private ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            this.consentDebugSettings = consentDebugSettings;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            // The flag is dropped here, while the SDK keeps it and sends it with the consent
            // request.
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(consentDebugSettings);
        }
    }
}
