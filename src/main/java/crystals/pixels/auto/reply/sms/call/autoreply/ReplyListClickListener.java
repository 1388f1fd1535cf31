/*
 * Opens the reply-list radio dialog when its preference is tapped; returning true marks the click
 * as handled so no default action runs.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.preference.Preference;

class ReplyListClickListener implements Preference.OnPreferenceClickListener {

    final QuickPrefsActivity activity;

    ReplyListClickListener(QuickPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.showReplyListDialog();
        return true;
    }
}
