/*
 * Lets the user pick phone contacts and store them as manual contacts. onCreate reads every phone
 * row from the contacts provider into contacts, sorted by display name, and hands the list to
 * ContactListAdapter. insertContact walks the adapter's checked entries and inserts each one whose
 * number is not already among the stored manual contacts. If no entry is checked, nothing is
 * inserted and the screen stays open.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ContactListActivity extends Activity {
	
	ListView contactListView;
	ContactListAdapter contactAdapter;
	private ArrayList addedNumbers = new ArrayList();

	ArrayList contacts = new ArrayList();

	/**
	 * The query passes no projection and no selection, so it returns all columns of every phone
	 * row. Each row becomes one unchecked ContactEntry, so a contact with two numbers appears
	 * twice.
	 */
	private void loadContacts() {
		Cursor phones = getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null,
				null,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
		while (phones.moveToNext()) {
			String name = phones
					.getString(phones
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String phoneNumber = phones
					.getString(phones
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			contacts.add(new ContactEntry(name, phoneNumber, false));
		}
		phones.close();
	}

	// Clicking cancel btn will leave the dialog
	public void clickCancelBtn(View view){
		finish();
	}

	// Clicking save btn will save the selected items and leave the dialog
	public void insertContact(View view){
		Bundle bundle = getIntent().getExtras();
		String message = "Selected Product are :";
		List<ContactEntry> contactList = contactAdapter.getCheckedContacts();
		for (ContactEntry c : contactList) {

			if (c.checked) {
				message += "\n" + c.name;
				message += "\n" + c.number;
				DatabaseHelper contactStore = new DatabaseHelper(this);
				// The stored numbers are read again for every checked entry and added to
				// addedNumbers, so the test below also sees numbers stored by earlier iterations.
				List<ManualContact> cList = contactStore.getManualContacts();
				for(ManualContact cn : cList){
					String number = cn.getPhoneNumber()+"";
					Log.d("Name: ", number);
					addedNumbers.add(number);
				}
				
				// contains compares whole strings with equals, so numbers that differ only in
				// spacing, such as "555 123" and "555123", are treated as different and both get
				// stored.
				if(addedNumbers == null || !addedNumbers.contains(c.number)){
					contactStore.insertManualContact(new ManualContact(c.name+"", c.number+""));
				}
				finish();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_list);

		loadContacts();

		contactAdapter = new ContactListAdapter(this, contacts);

		contactListView = (ListView) findViewById(R.id.contactlistview);

		contactListView.setAdapter(contactAdapter);
	}

}
