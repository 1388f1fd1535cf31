/*
 * Closes the reply-list dialog and saves nothing, because ReplyTypeChangeListener already stored
 * the choice when the radio changed.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.app.Dialog;
import android.view.View;

class ReplyListDialogOkListener implements View.OnClickListener {

    final QuickPrefsActivity activity;
    private final Dialog dialog;

    ReplyListDialogOkListener(QuickPrefsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
