/*
 * Handles a choice in the dialog for one reply log entry. Index 0 deletes that log row and
 * refreshes the list; index 1 places a call to the logged number. Both cancel the dialog, and any
 * other index does nothing. The entry's id and number are fixed when the listener is built.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ReplyLogItemClickListener implements AdapterView.OnItemClickListener {
    final AutoReplyLogActivity activity;
    private final String entryId;
    private final String phoneNumber;

    ReplyLogItemClickListener(AutoReplyLogActivity autoreplylog, String entryid, String num) {
        this.activity = autoreplylog;
        this.entryId = entryid;
        this.phoneNumber = num;
    }

    public void onItemClick(AdapterView adapterView, View parentView, int listIndex, long arg3) {
        if (listIndex == 0) {
            // entryId must be numeric text, or parseInt throws NumberFormatException.
            int replyLogId = Integer.parseInt(this.entryId);
            AutoReplyProfile data = new AutoReplyProfile();
            data.setId(replyLogId);
            this.activity.profileStore.deleteReplyLog(data);
            this.activity.onResume();
            this.activity.itemDialog.cancel();
        } else if (listIndex == 1) {
            // Builds a tel: URI, e.g. 5551234 becomes tel:5551234. ACTION_CALL dials at once
            // rather than opening the dialer, and needs the CALL_PHONE permission.
            Uri uri = Uri.parse("tel:" + this.phoneNumber);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            this.activity.startActivity(intent);
            this.activity.itemDialog.cancel();
        }
    }
}
