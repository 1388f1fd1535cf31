/*
 * Records which profile row was tapped. It then either shows the second interstitial ad or opens
 * the profile's action dialog directly.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.view.View;
import android.widget.AdapterView;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {

    final AutoReplyListActivity activity;

    ReplyItemClickListener(AutoReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {
        // The same position indexes profileIds and the adapter, so both must keep one order.
        activity.tappedProfileId = activity.profileIds.get(position);
        // The adapter's items must be Strings for this cast to succeed.
        activity.tappedProfileName = (String) parent.getItemAtPosition(position);
        // With an ad ready, the dialog is deferred to ReplySendAdListener.onAdClosed, which reads
        // the tapped fields set just above.
        if (activity.secondInterstitialAd.isLoaded()) {
            activity.secondInterstitialAd.show();
        } else {
            activity.showItemDialog(activity.tappedProfileName, activity.tappedProfileId);
        }
    }
}
