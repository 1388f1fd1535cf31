/*
 * When the second interstitial closes, loads its replacement and opens the action dialog for the
 * profile that ReplyItemClickListener recorded.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import com.google.android.gms.ads.AdListener;

class ReplySendAdListener extends AdListener {

    final AutoReplyListActivity activity;

    ReplySendAdListener(AutoReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadSecondInterstitial();
        activity.showItemDialog(activity.tappedProfileName, activity.tappedProfileId);
    }
}
