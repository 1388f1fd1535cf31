/*
 * Reacts to the SMS auto-reply switch. It stores "ON" or "OFF" in the activity's smsToggle, shows
 * a toast, writes the full profile row through the activity's db and refreshes the screen.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.preference.Preference;
import android.widget.Toast;

class AutoSmsPreferenceListener implements Preference.OnPreferenceChangeListener {
    final QuickPrefsActivity activity;

    AutoSmsPreferenceListener(QuickPrefsActivity quickprefs) {
        this.activity = quickprefs;
    }

    public boolean onPreferenceChange(Preference pref, Object newSmsValue) {
        if ((Boolean) newSmsValue) {
            this.activity.smsToggle = "ON";
            Toast.makeText(this.activity.getApplicationContext(), "Auto Reply To SMS Activated", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.smsToggle = "OFF";
            Toast.makeText(this.activity.getApplicationContext(), "Auto Reply To SMS Cancelled", Toast.LENGTH_SHORT).show();
        }
        // smsToggle fills the auto_sms slot and callStatus the auto_call slot; every other column
        // is copied from the activity's current fields.
        this.activity.db.updateSetting(new AutoReplyProfile(this.activity.profileRowId, this.activity.profileTitle, this.activity.smsToggle, this.activity.callStatus, this.activity.replyMessage, this.activity.replyListType, this.activity.replyTypeCode));
        this.activity.onResume();
        return true;
    }
}
