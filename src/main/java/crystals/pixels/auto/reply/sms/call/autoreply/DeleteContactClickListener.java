/*
 * Deletes the chosen hand-added contact. It parses the row id, which is held as text and must be
 * numeric or parseInt throws, and hands a ManualContact carrying only that id to profileStore. It
 * then refreshes the list and closes the confirm dialog.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.app.Dialog;
import android.view.View;

class DeleteContactClickListener implements View.OnClickListener {
    final ManuallyContactsActivity activity;
    private final Dialog dialog;
    private final String entryId;

    DeleteContactClickListener(ManuallyContactsActivity manuallycontact, String entryid, Dialog conDialog) {
        this.activity = manuallycontact;
        this.entryId = entryid;
        this.dialog = conDialog;
    }

    public void onClick(View v) {
        int contactRowId = Integer.parseInt(this.entryId);
        ManualContact contactData = new ManualContact();
        contactData.setId(contactRowId);
        this.activity.profileStore.deleteManualContact(contactData);
        this.activity.onResume();
        this.dialog.dismiss();
    }
}
