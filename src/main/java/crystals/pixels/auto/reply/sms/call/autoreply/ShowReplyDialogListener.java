/*
 * When the preference is tapped, asks the activity to show its name dialog for the current profile
 * id and title, and reports the click as handled by returning true.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.preference.Preference;

class ShowReplyDialogListener implements Preference.OnPreferenceClickListener {
    final QuickPrefsActivity activity;

    ShowReplyDialogListener(QuickPrefsActivity quickprefs) {
        this.activity = quickprefs;
    }

    public boolean onPreferenceClick(Preference prefer) {
        this.activity.showProfileNameDialog(this.activity.profileIdText, this.activity.profileTitle);
        return true;
    }
}
