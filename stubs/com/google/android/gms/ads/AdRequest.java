// Stand-in for the Google Mobile Ads SDK (not served from Maven Central): an ad request that keeps
// the network extras added for each adapter class, so they can be read back. Bundles added for the
// same class are merged.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    /** The extras added for the adapter class, or null when none were. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            Bundle bundle = networkExtras.get(adapterClass);
            if (bundle == null) {
                networkExtras.put(adapterClass, new Bundle(extras));
            } else {
                bundle.putAll(extras);
            }
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
