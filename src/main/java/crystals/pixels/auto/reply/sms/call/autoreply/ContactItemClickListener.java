package crystals.pixels.auto.reply.sms.call.autoreply;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ManuallyContactsActivity activity;

    ContactItemClickListener(ManuallyContactsActivity manuallycontact) {
        this.activity = manuallycontact;
    }

    /**
     * The click position indexes contactIds, so that list must be in the same order as the
     * rows shown.
     */
    public void onItemClick(AdapterView arg0, View root, int childPosition, long arg3) {
        String id = (String) this.activity.contactIds.get(childPosition);
        this.activity.showDeleteDialog(id);
    }
}
