package crystals.pixels.auto.reply.sms.call.autoreply;

import android.view.View;
import android.widget.AdapterView;

/**
 * selectedId takes the entry id and selectedNumber the number. The same position indexes both
 * lists, so they must keep one order.
 */
class LogItemClickListener implements AdapterView.OnItemClickListener {

    final AutoReplyLogActivity activity;

    LogItemClickListener(AutoReplyLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {
        activity.selectedId = activity.logIds.get(position);
        activity.selectedNumber = activity.logNumbers.get(position);
        // If an ad is loaded it is shown first. Otherwise the dialog opens directly.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.showItemDialog(activity.selectedNumber, activity.selectedId);
        }
    }
}
