/*
 * Dismisses the profile-name dialog of QuickPrefsActivity; nothing is written, so the stored name
 * stays unchanged.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.view.View;

class NameDialogCancelListener implements View.OnClickListener {

    final QuickPrefsActivity activity;

    NameDialogCancelListener(QuickPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameDialog.dismiss();
    }
}
