/*
 * Copies a checkbox's state into the contact row it shows, finding that contact by the position
 * ContactListAdapter stores in the box's tag.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.widget.CompoundButton;

class ContactCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ContactListAdapter adapter;

    ContactCheckListener(ContactListAdapter contadapter) {
        this.adapter = contadapter;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.adapter.getContact((Integer) buttonView.getTag()).checked = isChecked;
    }
}
