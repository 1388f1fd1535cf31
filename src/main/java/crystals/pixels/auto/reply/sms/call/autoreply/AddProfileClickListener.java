/*
 * Saves a new profile named from the dialog's text field and refreshes the list screen. It then
 * opens QuickPrefsActivity on the newest stored profile so the user can finish setting it up.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

class AddProfileClickListener implements View.OnClickListener {

    final AutoReplyListActivity activity;
    private final EditText et;

    AddProfileClickListener(AutoReplyListActivity activity, EditText et) {
        this.activity = activity;
        this.et = et;
    }

    @Override
    public void onClick(View v) {
        String profileName = et.getText().toString();
        activity.profileStore.insertSetting(new AutoReplyProfile(profileName));
        // onResume reloads the list so the new profile appears behind the dialog before it closes.
        activity.onResume();
        activity.addProfileDialog.dismiss();

        List<AutoReplyProfile> latest = activity.profileStore.getLatestSetting();
        // Each pass overwrites the selection, so the last row of getLatestSetting wins. An empty
        // result leaves the previous selection in place.
        for (AutoReplyProfile profile : latest) {
            activity.selectedName = "" + profile.getProfileName();
            activity.selectedId = "" + profile.getId();
        }
        Intent i = new Intent(activity
                , QuickPrefsActivity.class);
        i.putExtra("profile_id", activity.selectedId);
        i.putExtra("profile_name", activity.selectedName);
        activity.startActivity(i);
    }
}
