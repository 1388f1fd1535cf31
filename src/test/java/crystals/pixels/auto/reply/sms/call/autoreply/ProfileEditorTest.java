/*
 * Opens QuickPrefsActivity on one stored profile, taps its preference rows as a user would, and
 * reads the profile back from the database after each step. The toggle rows must flip autoSms and
 * autoCall between ON and OFF with a toast each time. The profile and replyMsg rows open a text
 * dialog whose OK saves and whose Cancel discards. The replyList row opens a dialog whose choices
 * store both a label and a one-letter status code, and it refuses a code that another profile
 * already holds.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 to 10: the profile editor's toggles, name, reply message and reply list. */
public class ProfileEditorTest extends AppTestSupport {

	@Test
	public void autoSmsAndAutoCallSaveOnOrOffWithAToast() {
		// Both toggles start null and the message is set, so the last assertion shows that
		// toggling leaves the other columns alone.
		int id = addProfile("Work", null, null, "busy", null, null);
		QuickPrefsActivity editor = open(QuickPrefsActivity.class, editorIntent(id));

		// There is no save step: each tap is expected to have reached the database already, so the
		// test reads the profile back after every tap.
		tapPreference(editor, "autoSMS");
		assertEquals("ON", store.getSettingById(id).getAutoSms());
		assertEquals("Auto Reply To SMS Activated", ShadowToast.getTextOfLatestToast());
		tapPreference(editor, "autoCall");
		assertEquals("ON", store.getSettingById(id).getAutoCall());
		assertEquals("Auto Reply To Missed Call Activated", ShadowToast.getTextOfLatestToast());

		// A second tap turns the same row OFF, so each row alternates from its current state.
		tapPreference(editor, "autoSMS");
		assertEquals("OFF", store.getSettingById(id).getAutoSms());
		assertEquals("Auto Reply To SMS Cancelled", ShadowToast.getTextOfLatestToast());
		tapPreference(editor, "autoCall");
		assertEquals("OFF", store.getSettingById(id).getAutoCall());
		assertEquals("Auto Reply To Missed Call Cancelled", ShadowToast.getTextOfLatestToast());
		assertEquals("busy", store.getSettingById(id).getReplyMessage());
	}

	@Test
	public void profileRowRenamesOnOkAndCancelCloses() {
		int id = addProfile("Work", "ON", null, null, null, null);
		QuickPrefsActivity editor = open(QuickPrefsActivity.class, editorIntent(id));

		tapPreference(editor, "profile");
		Dialog rename = dialog();
		// The dialog opens prefilled with the stored name.
		assertEquals("Work", ((EditText) rename.findViewById(R.id.edit_name)).getText().toString());
		rename.findViewById(R.id.btn_cancel).performClick();
		assertFalse(rename.isShowing());

		tapPreference(editor, "profile");
		rename = dialog();
		type(rename, "Office");
		rename.findViewById(R.id.btn_ok).performClick();
		assertFalse(rename.isShowing());
		assertEquals("Office", store.getSettingById(id).getProfileName());
		// autoSms still ON after the rename shows that the rename keeps the other columns.
		assertEquals("ON", store.getSettingById(id).getAutoSms());
		// The row's title is the profile name, and it is updated without reopening the editor.
		assertEquals("Office", editor.findPreference("profile").getTitle());
	}

	@Test
	public void replyMessageSavesOnOkShowsAsSummaryAndCancelCloses() {
		int id = addProfile("Work", null, null, null, null, null);
		QuickPrefsActivity editor = open(QuickPrefsActivity.class, editorIntent(id));

		tapPreference(editor, "replyMsg");
		Dialog message = dialog();
		type(message, "Not now");
		message.findViewById(R.id.btn_cancel).performClick();
		assertFalse(message.isShowing());
		// Cancel writes nothing, so the message is still the null the profile was created with.
		assertNull(store.getSettingById(id).getReplyMessage());

		tapPreference(editor, "replyMsg");
		message = dialog();
		type(message, "In a meeting");
		message.findViewById(R.id.btn_ok).performClick();
		assertFalse(message.isShowing());
		assertEquals("In a meeting", store.getSettingById(id).getReplyMessage());
		assertEquals("In a meeting", editor.findPreference("replyMsg").getSummary());
	}

	@Test
	public void replyListSavesLabelAndCodeAndRefusesATypeAnotherProfileHolds() {
		// Home holds status C, the Contacts choice, so Work may not take it.
		addProfile("Home", null, null, null, "Contacts", "C");
		int id = addProfile("Work", null, null, null, null, null);
		QuickPrefsActivity editor = open(QuickPrefsActivity.class, editorIntent(id));

		tapPreference(editor, "replyList");
		Dialog list = dialog();
		assertEquals("Reply List", title(list));
		list.findViewById(R.id.cbBoxContacts).performClick();
		// The refusal is only a toast; both of Work's columns stay null.
		assertEquals("Sorry! 'Contacts Only' Already Selected", ShadowToast.getTextOfLatestToast());
		assertNull(store.getSettingById(id).getReplyList());
		assertNull(store.getSettingById(id).getStatus());

		// All, with code A, is free. It saves on the check box click, before OK is pressed, so OK
		// only closes the dialog.
		list.findViewById(R.id.cbBoxAll).performClick();
		assertEquals("All", store.getSettingById(id).getReplyList());
		assertEquals("A", store.getSettingById(id).getStatus());
		assertEquals("All", editor.findPreference("replyList").getSummary());
		list.findViewById(R.id.okBtn).performClick();
		assertFalse(list.isShowing());
	}

	@Test
	public void manuallySavesCodeMAndOpensTheManualContactList() {
		int id = addProfile("Work", null, null, null, null, null);
		QuickPrefsActivity editor = open(QuickPrefsActivity.class, editorIntent(id));

		tapPreference(editor, "replyList");
		// Manually, with code M, saves and then leaves for the manual contact list, finishing the
		// editor.
		dialog().findViewById(R.id.cbBoxManually).performClick();
		assertEquals("Manually", store.getSettingById(id).getReplyList());
		assertEquals("M", store.getSettingById(id).getStatus());
		assertEquals(ManuallyContactsActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		assertTrue(editor.isFinishing());
	}
}
