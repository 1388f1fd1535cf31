/*
 * Feeds a ListView with contact rows, each showing a name, a number and a checkbox. One shared
 * ContactCheckListener keeps each contact's checked flag in step with its box. getCheckedContacts
 * then collects the selected entries in list order.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {
    CompoundButton.OnCheckedChangeListener checkListener = new ContactCheckListener(this);
    Context context;
    /**
     * Raw list of ContactEntry objects; getContact and getCheckedContacts cast every element, so
     * any other type throws ClassCastException.
     */
    ArrayList contacts;
    LayoutInflater inflater;

    ContactListAdapter(Context context, ArrayList array) {
        this.context = context;
        this.contacts = array;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    ContactEntry getContact(int position) {
        return (ContactEntry) this.getItem(position);
    }

    ArrayList getCheckedContacts() {
        ArrayList userContacts = new ArrayList();
        for (Object cont : this.contacts) {
            ContactEntry contact = (ContactEntry) cont;
            if (contact.checked) {
                userContacts.add(contact);
            }
        }
        return userContacts;
    }

    public int getCount() {
        return this.contacts.size();
    }

    public Object getItem(int i) {
        return this.contacts.get(i);
    }

    /**
     * Ids are simply positions, e.g. the third row has id 2.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        if (vi == null) {
            vi = this.inflater.inflate(R.layout.contact_list_items, viewGroup, false);
        }
        ContactEntry cont = this.getContact(i);
        ((TextView) vi.findViewById(R.id.tvName)).setText(cont.name);
        ((TextView) vi.findViewById(R.id.tvNumber)).setText(cont.number);
        CheckBox checkBox = (CheckBox) vi.findViewById(R.id.cbBox);
        checkBox.setOnCheckedChangeListener(this.checkListener);
        // The tag must be set before setChecked. setChecked can fire the listener, which looks up
        // the contact by this tag, so a recycled box still carrying its old position would write
        // into the wrong contact.
        checkBox.setTag(i);
        checkBox.setChecked(cont.checked);
        return vi;
    }
}
