/*
 * Reacts to the missed-call auto-reply switch on the settings screen. It records the new state as
 * "ON" or "OFF" in the activity's callToggle and shows a short toast. It then writes the whole
 * profile row back through the activity's db and refreshes the screen by calling onResume.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.preference.Preference;
import android.widget.Toast;

class AutoCallPreferenceListener implements Preference.OnPreferenceChangeListener {
    final QuickPrefsActivity activity;

    AutoCallPreferenceListener(QuickPrefsActivity quickprefs) {
        this.activity = quickprefs;
    }

    public boolean onPreferenceChange(Preference pref, Object newCallValue) {
        if ((Boolean) newCallValue) {
            this.activity.callToggle = "ON";
            Toast.makeText(this.activity.getApplicationContext(), "Auto Reply To Missed Call Activated", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.callToggle = "OFF";
            Toast.makeText(this.activity.getApplicationContext(), "Auto Reply To Missed Call Cancelled", Toast.LENGTH_SHORT).show();
        }
        // The row is rebuilt entirely from the activity's fields: callToggle goes in the auto_call
        // slot, smsStatus in the auto_sms slot, replyListType in reply_list and replyTypeCode in
        // status.
        this.activity.db.updateSetting(new AutoReplyProfile(this.activity.profileRowId, this.activity.profileTitle, this.activity.smsStatus, this.activity.callToggle, this.activity.replyMessage, this.activity.replyListType, this.activity.replyTypeCode));
        this.activity.onResume();
        // Returning true lets the preference keep the new value.
        return true;
    }
}
