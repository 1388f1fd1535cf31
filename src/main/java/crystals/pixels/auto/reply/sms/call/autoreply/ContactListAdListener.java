/*
 * When the interstitial closes, requests the next one and then opens the intent the activity
 * stored, so navigation waits until the ad is dismissed.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import com.google.android.gms.ads.AdListener;

class ContactListAdListener extends AdListener {
    final ManuallyContactsActivity activity;

    ContactListAdListener(ManuallyContactsActivity manuallycontact) {
        this.activity = manuallycontact;
    }

    public void onAdClosed() {
        this.activity.loadInterstitial();
        this.activity.startActivity(this.activity.intent);
    }
}
