// Stand-in for the ad SDK's AdRequest (the ad SDK is not served): a request carries nothing, and
// no ad service is asked.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
