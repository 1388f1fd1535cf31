package crystals.pixels.auto.reply.sms.call.autoreply;

import com.google.android.gms.ads.AdListener;

class ReplyLogAdListener extends AdListener {
    final AutoReplyLogActivity activity;

    ReplyLogAdListener(AutoReplyLogActivity autoreplylog) {
        this.activity = autoreplylog;
    }

    /**
     * When the ad closes, the next interstitial is requested. Then the item dialog opens for the
     * entry stored in selectedNumber and selectedId.
     */
    public void onAdClosed() {
        this.activity.loadInterstitial();
        this.activity.showItemDialog(this.activity.selectedNumber, this.activity.selectedId);
    }
}
