/*
 * Opens the contact list screen, showing an interstitial first when one is loaded. The intent is
 * stored on the activity before the ad shows, so the ad's close handler can start it.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.Intent;
import android.view.View;

class OpenContactListListener implements View.OnClickListener {
    final ManuallyContactsActivity activity;

    OpenContactListListener(ManuallyContactsActivity manuallycontact) {
        this.activity = manuallycontact;
    }

    public void onClick(View arg0) {
        this.activity.intent = new Intent(this.activity, ContactListActivity.class);
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        } else {
            this.activity.startActivity(this.activity.intent);
        }
    }
}
