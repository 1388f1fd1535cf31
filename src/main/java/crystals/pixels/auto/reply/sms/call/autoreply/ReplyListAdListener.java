/*
 * Once the first interstitial closes, starts loading a fresh one for next time and then opens the
 * add-profile dialog.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import com.google.android.gms.ads.AdListener;

class ReplyListAdListener extends AdListener {

    final AutoReplyListActivity activity;

    ReplyListAdListener(AutoReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
        activity.showAddProfileDialog();
    }
}
