/*
 * Handles the two-row action dialog for one profile: row 0 deletes the profile and row 1 opens its
 * settings screen. Any other row does nothing.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProfileItemClickListener implements AdapterView.OnItemClickListener {

    final AutoReplyListActivity activity;
    private final String profileId;
    private final String name;

    ProfileItemClickListener(AutoReplyListActivity activity, String profileId, String name) {
        this.activity = activity;
        this.profileId = profileId;
        this.name = name;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
        if (position == 0) {
            // profileId is the profile id as a decimal string.
            int profile_id = Integer.parseInt(profileId);
            // The profile passed to deleteSetting carries only its id; its other fields stay at
            // their defaults.
            AutoReplyProfile profile = new AutoReplyProfile();
            profile.setId(profile_id);
            activity.profileStore.deleteSetting(profile);
            // onResume reloads the list so the deleted row is gone before the dialog closes.
            activity.onResume();
            activity.itemDialog.cancel();
        } else if (position == 1) {
            Intent i = new Intent(activity
                    , QuickPrefsActivity.class);
            // These use the same extra keys and string form as AddProfileClickListener, since
            // QuickPrefsActivity parses profile_id with Integer.parseInt.
            i.putExtra("profile_id", profileId);
            i.putExtra("profile_name", name);
            activity.startActivity(i);
            activity.itemDialog.cancel();
        }
    }

}
