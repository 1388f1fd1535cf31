/*
 * Base class for the screen tests, each run under Robolectric with the test Application and a
 * DatabaseHelper on it; JUnit builds a new instance for every test method. The helpers store
 * profiles, build activities, fetch the newest dialog once the main looper has drained, and find
 * list rows either by label or by preference identity. They then click those rows through tapRow,
 * which drains the looper again so that work posted by click handlers has run before the test
 * checks anything.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests share: the app's own database, activities started from intents, and taps
 * on list rows, dialogs and preference rows as a user makes them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

	final Application app = RuntimeEnvironment.getApplication();
	final DatabaseHelper store = new DatabaseHelper(app);

	/** Saves a profile through the app's DatabaseHelper and returns its id. */
	int addProfile(String name, String autoSms, String autoCall, String message, String list, String status) {
		store.insertSetting(new AutoReplyProfile(0, name, autoSms, autoCall, message, list, status));
		// The id is not the 0 passed in. It is read back from the first element of
		// getLatestSetting, which is expected to be the row just inserted.
		return ((AutoReplyProfile) store.getLatestSetting().get(0)).getId();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() runs create, start, post-create, resume and visible, so views and menus exist
		// before a test touches them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	Intent editorIntent(int profileId) {
		// The id goes in as a String extra, hence the concatenation with an empty string;
		// getStringExtra would give null for an int extra.
		return new Intent(app, QuickPrefsActivity.class).putExtra("profile_id", "" + profileId);
	}

	static Dialog dialog() {
		// The code that shows a dialog may post to the main looper, so the looper is drained
		// before the most recent dialog is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	static String title(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
	}

	static void type(Dialog dialog, String text) {
		((EditText) dialog.findViewById(R.id.edit_name)).setText(text);
	}

	static void tapRow(ListView list, int position) {
		// performItemClick needs a row view, so a fresh one is built from the adapter, and the
		// position is also passed as the row id. The idle afterwards lets the handler's posted
		// work finish.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a dialog's list row by its label. */
	static void tapOption(Dialog dialog, String label) {
		ListView list = (ListView) dialog.findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			// This works only where the dialog's adapter holds its labels as strings. A label that
			// is not found fails the test instead of returning quietly.
			if (label.equals(list.getItemAtPosition(i))) {
				tapRow(list, i);
				return;
			}
		}
		throw new AssertionError("no option " + label);
	}

	/** Taps the preference row with this key in the screen's list. */
	static Preference tapPreference(PreferenceActivity activity, String key) {
		Preference preference = activity.findPreference(key);
		ListView list = activity.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Matched by identity, since the rows of a preference screen's list are the Preference
			// objects themselves.
			if (list.getItemAtPosition(i) == preference) {
				tapRow(list, i);
				return preference;
			}
		}
		throw new AssertionError("no preference row " + key);
	}
}
