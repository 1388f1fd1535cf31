/*
 * Saves the text typed into the message dialog as the profile's reply message. It keeps the text
 * on the activity, writes the full profile row with the current SMS and call states, refreshes the
 * screen and closes the dialog.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.view.View;
import android.widget.EditText;

class SaveMessageClickListener implements View.OnClickListener {
    final QuickPrefsActivity activity;
    private final EditText messageInput;

    SaveMessageClickListener(QuickPrefsActivity quickprefs, EditText msginput) {
        this.activity = quickprefs;
        this.messageInput = msginput;
    }

    public void onClick(View arg0) {
        this.activity.newReplyMessage = this.messageInput.getText().toString();
        System.out.println("MSG :" + this.activity.newReplyMessage);
        this.activity.db.updateSetting(new AutoReplyProfile(this.activity.profileRowId, this.activity.profileTitle, this.activity.smsStatus, this.activity.callStatus, this.activity.newReplyMessage, this.activity.replyListType, this.activity.replyTypeCode));
        this.activity.onResume();
        this.activity.messageDialog.dismiss();
    }
}
