// Stand-in for the ad SDK's AdListener (the ad SDK is not served): the app overrides onAdClosed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
