package crystals.pixels.auto.reply.sms.call.autoreply;

import android.view.View;
import android.widget.EditText;

/**
 * Saves the typed name for profile profileId, a decimal id string, and keeps the other columns
 * from the activity's cached fields.
 */
class ProfileNameSaveListener implements View.OnClickListener {

    final QuickPrefsActivity activity;
    private final EditText et;
    private final String profileId;

    ProfileNameSaveListener(QuickPrefsActivity activity, EditText et, String profileId) {
        this.activity = activity;
        this.et = et;
        this.profileId = profileId;
    }

    @Override
    public void onClick(View arg0) {
        // Whatever is typed is saved as is, including an empty name.
        String state = et.getText().toString();
        System.out.println(" Name " + state);
        int profile_id = Integer.parseInt(profileId);
        activity.db.updateSetting(new AutoReplyProfile(profile_id, state, activity.smsStatus, activity.callStatus, activity.replyMessage, activity.replyListType, activity.replyTypeCode));
        activity.onResume();
        activity.nameDialog.dismiss();
    }
}
