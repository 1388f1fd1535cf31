/*
 * Closes the dialog it was built with, leaving the contact that the dialog offered to delete in
 * place.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ManuallyContactsActivity activity;
    private final Dialog dialog;

    DismissDialogListener(ManuallyContactsActivity manuallycontact, Dialog conDialog) {
        this.activity = manuallycontact;
        this.dialog = conDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
