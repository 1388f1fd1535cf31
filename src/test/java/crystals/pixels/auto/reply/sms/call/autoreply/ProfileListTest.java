/*
 * Covers AutoReplyListActivity. The empty text and the row names come from stored profiles in
 * insertion order. The add button's name dialog saves on OK, then starts the editor with the new
 * id as a string extra. Tapping a row opens an action dialog, titled with the profile's name,
 * whose options delete the profile or open its editor.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;

/** Jobs 4, 5 and 6: the profile list, adding a profile, and a profile's actions. */
public class ProfileListTest extends AppTestSupport {

	AutoReplyListActivity openList() {
		return open(AutoReplyListActivity.class, new Intent(app, AutoReplyListActivity.class));
	}

	ListView rows(AutoReplyListActivity list) {
		return (ListView) list.findViewById(R.id.listView);
	}

	@Test
	public void listShowsProfileNamesOrTheEmptyText() {
		AutoReplyListActivity list = openList();
		assertEquals(View.VISIBLE, list.findViewById(R.id.txtCk).getVisibility());
		assertEquals(0, rows(list).getCount());

		addProfile("Work", null, null, null, null, null);
		addProfile("Home", null, null, null, null, null);
		// Reopened so the list is built from the two stored profiles.
		list = openList();
		assertEquals(View.INVISIBLE, list.findViewById(R.id.txtCk).getVisibility());
		assertEquals("Work", rows(list).getItemAtPosition(0));
		assertEquals("Home", rows(list).getItemAtPosition(1));
	}

	@Test
	public void addSavesTheNamedProfileAndOpensItsEditorAndCancelSavesNothing() {
		AutoReplyListActivity list = openList();
		list.findViewById(R.id.btnAddProfile).performClick();
		Dialog cancelled = dialog();
		// Text typed before Cancel is thrown away, so the store stays empty.
		type(cancelled, "Ignored");
		cancelled.findViewById(R.id.btn_cancel).performClick();
		assertFalse(cancelled.isShowing());
		assertEquals(0, store.getSettings().size());

		list.findViewById(R.id.btnAddProfile).performClick();
		Dialog add = dialog();
		type(add, "Meeting");
		add.findViewById(R.id.btn_ok).performClick();
		List<AutoReplyProfile> saved = store.getSettings();
		assertEquals("Meeting", saved.get(0).getProfileName());
		assertEquals("Meeting", rows(list).getItemAtPosition(0));
		Intent editor = shadowOf(list).getNextStartedActivity();
		assertEquals(QuickPrefsActivity.class.getName(), editor.getComponent().getClassName());
		// Compared as a string, the same form that editorIntent uses.
		assertEquals("" + saved.get(0).getId(), editor.getStringExtra("profile_id"));
	}

	@Test
	public void tappedProfileCanBeDeletedOrOpenedInItsEditor() {
		int work = addProfile("Work", null, null, null, null, null);
		addProfile("Home", null, null, null, null, null);
		AutoReplyListActivity list = openList();

		// Row 1 is Home. Deleting it leaves Work as the only row, at position 0, so the next tap
		// opens Work's editor.
		tapRow(rows(list), 1);
		Dialog actions = dialog();
		assertEquals("Home", title(actions));
		tapOption(actions, "Delete Profile");
		assertEquals(1, store.getSettings().size());
		assertEquals(1, rows(list).getCount());

		tapRow(rows(list), 0);
		tapOption(dialog(), "Goto Setting");
		Intent editor = shadowOf(list).getNextStartedActivity();
		assertEquals(QuickPrefsActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals("" + work, editor.getStringExtra("profile_id"));
	}
}
