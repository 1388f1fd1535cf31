/*
 * Closes the activity's message dialog without saving, so the typed text is dropped and the stored
 * profile is untouched.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final QuickPrefsActivity activity;

    CancelDialogClickListener(QuickPrefsActivity quickprefs) {
        this.activity = quickprefs;
    }

    public void onClick(View arg0) {
        this.activity.messageDialog.dismiss();
    }
}
