/*
 * Saves the reply-list type picked in the radio dialog. All, Contacts and Manually map to index 1,
 * 2 and 3 and to status codes "A", "C" and "M", the codes the receivers look up with
 * getSettingByStatus. A type already in profileLabels is refused with a toast, and the cached
 * fields stay as they were.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.Toast;

class ReplyTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final QuickPrefsActivity activity;
    private final Dialog dialog;

    ReplyTypeChangeListener(QuickPrefsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.cbBoxAll) {
            // profileLabels is created with the activity, so the else branch runs only if it has
            // been set to null.
            if (activity.profileLabels !=null) {
                if (activity.profileLabels.contains("All")) {
                    Toast.makeText(activity.getApplicationContext(), "Sorry! 'All' Already Selected", Toast.LENGTH_LONG).show();
                } else {
                    activity.replyTypeIndex = 1;
                    activity.replyTypeCode = "A";
                    activity.replyListType = "All";
                }
            }else{
                activity.replyTypeIndex = 1;
                activity.replyTypeCode = "A";
                activity.replyListType = "All";
            }

        } else if (checkedId == R.id.cbBoxContacts) {
            if (activity.profileLabels !=null) {
                if (activity.profileLabels.contains("Contacts")) {
                    Toast.makeText(activity.getApplicationContext(), "Sorry! 'Contacts Only' Already Selected", Toast.LENGTH_LONG).show();
                } else {
                    activity.replyTypeIndex = 2;
                    activity.replyTypeCode = "C";
                    activity.replyListType = "Contacts";
                }
            }else{
                activity.replyTypeIndex = 2;
                activity.replyTypeCode = "C";
                activity.replyListType = "Contacts";
            }
        } else if (checkedId == R.id.cbBoxManually) {
            if (activity.profileLabels !=null) {
                if (activity.profileLabels.contains("Manually")) {
                    Toast.makeText(activity.getApplicationContext(), "Sorry! 'Manually' Already Selected", Toast.LENGTH_LONG).show();
                } else {
                    activity.replyTypeIndex = 3;
                    activity.replyTypeCode = "M";
                    activity.replyListType = "Manually";
                }
            }else{
                activity.replyTypeIndex = 3;
                activity.replyTypeCode = "M";
                activity.replyListType = "Manually";
            }

            // ManuallyContactsActivity is opened whether or not "Manually" was accepted.
            Intent i = new Intent(activity,ManuallyContactsActivity.class);
            activity.startActivity(i);
            dialog.dismiss();
            // finish() does not end this method, so the update and onResume below still run.
            activity.finish();

        }

        // Every cached column is written back; after a refusal this rewrites the profile with its
        // unchanged values.
        activity.db.updateSetting(new AutoReplyProfile(activity.profileRowId, activity.profileTitle,
                activity.smsStatus, activity.callStatus, activity.replyMessage, activity.replyListType, activity.replyTypeCode));
        // onResume reloads profileLabels so the next change is checked against the saved type.
        activity.onResume();
    }
}
