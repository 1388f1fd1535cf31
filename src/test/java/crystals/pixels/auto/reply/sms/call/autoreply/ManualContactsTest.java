/*
 * Drives ManuallyContactsActivity and ContactListActivity against the app's database and a fake
 * contacts provider registered under the com.android.contacts authority. Contacts are stored
 * directly and the screen is opened. Rows are then tapped and the confirm dialog's buttons
 * clicked, with the database and the list's items checked after each step. The picker tests fill
 * the provider, reach the picker through the add button's intent, tick check boxes in its rows and
 * press Save or Cancel, found by label.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.contacts.PhoneContactsProvider;

/** Jobs 11 and 12: the manual contact list and picking contacts from the phone. */
public class ManualContactsTest extends AppTestSupport {

	@After
	public void tearDown() {
		// The provider's rows are added through static calls, so they are cleared here or the next
		// test would see them.
		PhoneContactsProvider.clear();
	}

	ManuallyContactsActivity openManual() {
		return open(ManuallyContactsActivity.class, new Intent(app, ManuallyContactsActivity.class));
	}

	static ListView rows(ManuallyContactsActivity manual) {
		return (ListView) manual.findViewById(R.id.outputList);
	}

	@Test
	public void storedContactsShowNameAboveNumberAndDeleteAsksYesOrNo() {
		store.insertManualContact(new ManualContact("Ann", "9876543210"));
		store.insertManualContact(new ManualContact("Bob", "7700900123"));
		ManuallyContactsActivity manual = openManual();
		assertEquals(View.INVISIBLE, manual.findViewById(R.id.txtCk).getVisibility());
		// Each row's item is the name and the number joined by a newline, in insertion order.
		assertEquals("Ann\n9876543210", rows(manual).getItemAtPosition(0));

		tapRow(rows(manual), 0);
		Dialog ask = dialog();
		assertEquals("Delete", title(ask));
		ask.findViewById(R.id.btn_no).performClick();
		assertFalse(ask.isShowing());
		// Choosing No leaves both rows stored.
		assertEquals(2, store.getManualContacts().size());

		// Row 0 is still Ann after No, so Yes deletes Ann; the list then re-reads the store,
		// leaving Bob at position 0.
		tapRow(rows(manual), 0);
		dialog().findViewById(R.id.btn_yes).performClick();
		List<ManualContact> left = store.getManualContacts();
		assertEquals(1, left.size());
		assertEquals("Bob", left.get(0).getName());
		assertEquals("Bob\n7700900123", rows(manual).getItemAtPosition(0));
	}

	@Test
	public void emptyTextShowsWhenNoneIsStoredAndAfterTheLastIsDeleted() {
		ManuallyContactsActivity manual = openManual();
		assertEquals(View.VISIBLE, manual.findViewById(R.id.txtCk).getVisibility());

		store.insertManualContact(new ManualContact("Ann", "9876543210"));
		// Reopened so the screen reads the stored contact when it is created.
		manual = openManual();
		tapRow(rows(manual), 0);
		dialog().findViewById(R.id.btn_yes).performClick();
		assertEquals(0, rows(manual).getCount());
		assertEquals(View.VISIBLE, manual.findViewById(R.id.txtCk).getVisibility());
	}

	ContactListActivity openPicker() {
		// Registers the fake provider under the authority that ContactsContract uses, so the
		// picker's queries reach it. The three contacts are added out of order (Cat, Ann, Bob),
		// and the rows checked below come out sorted by name.
		Robolectric.setupContentProvider(PhoneContactsProvider.class, "com.android.contacts");
		PhoneContactsProvider.add("Cat", "5550001234");
		PhoneContactsProvider.add("Ann", "9876543210");
		PhoneContactsProvider.add("Bob", "7700900123");
		ManuallyContactsActivity manual = openManual();
		manual.findViewById(R.id.btnAddContact).performClick();
		// The same intent the add button fired is used to build the picker, so any extras it
		// carries reach the picker.
		Intent next = shadowOf(manual).getNextStartedActivity();
		assertEquals(ContactListActivity.class.getName(), next.getComponent().getClassName());
		return open(ContactListActivity.class, next);
	}

	static void tick(ContactListActivity picker, int position) {
		ListView list = (ListView) picker.findViewById(R.id.contactlistview);
		// Clicks the row's own check box, as a user would. getChildAt counts only rows laid out on
		// screen, so this holds while all rows fit.
		list.getChildAt(position).findViewById(R.id.cbBox).performClick();
	}

	static View button(ContactListActivity picker, String label) {
		ListView list = (ListView) picker.findViewById(R.id.contactlistview);
		// Assumes the list's parent holds the button bar as its second child and that every child
		// of the bar is a TextView or a subclass of one. Matching by text means the order of the
		// buttons in the bar does not matter.
		ViewGroup bar = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(1);
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (label.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
				return bar.getChildAt(i);
			}
		}
		throw new AssertionError("no button " + label);
	}

	@Test
	public void pickerSavesTheTickedContactsNotYetStored() {
		store.insertManualContact(new ManualContact("Ann", "9876543210"));
		ContactListActivity picker = openPicker();
		ListView list = (ListView) picker.findViewById(R.id.contactlistview);
		assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
		assertEquals("Cat", ((TextView) list.getChildAt(2).findViewById(R.id.tvName)).getText().toString());

		// Ticks Ann, who is already stored, and Cat. Only Cat is new, so the store grows from one
		// contact to two, with Cat after Ann.
		tick(picker, 0);
		tick(picker, 2);
		button(picker, "Save").performClick();
		List<ManualContact> stored = store.getManualContacts();
		assertEquals(2, stored.size());
		assertEquals("Cat", stored.get(1).getName());
		assertEquals("5550001234", stored.get(1).getPhoneNumber());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void pickerCancelClosesAndSavesNothing() {
		ContactListActivity picker = openPicker();
		// Bob is ticked so that Cancel is shown to discard a real selection, not an empty one.
		tick(picker, 1);
		button(picker, "Cancel").performClick();
		assertTrue(picker.isFinishing());
		assertEquals(0, store.getManualContacts().size());
	}
}
