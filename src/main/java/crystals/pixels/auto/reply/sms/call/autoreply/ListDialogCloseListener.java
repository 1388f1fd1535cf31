/*
 * Closes the list screen's add-profile dialog without saving; addProfileDialog must already exist
 * when the click arrives.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.view.View;

class ListDialogCloseListener implements View.OnClickListener {

    final AutoReplyListActivity activity;

    ListDialogCloseListener(AutoReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addProfileDialog.dismiss();
    }
}
