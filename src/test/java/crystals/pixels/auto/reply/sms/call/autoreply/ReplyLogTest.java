/*
 * Covers AutoReplyLogActivity against log entries written straight to the store: the empty text,
 * rows showing the number above the message, and the tapped row's dialog, titled with the number.
 * The dialog's Delete removes the entry and its Call Back starts an ACTION_CALL intent.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

/** Job 13: the reply log, with Delete and Call Back on a tapped entry. */
public class ReplyLogTest extends AppTestSupport {

	AutoReplyLogActivity openLog() {
		return open(AutoReplyLogActivity.class, new Intent(app, AutoReplyLogActivity.class));
	}

	static ListView rows(AutoReplyLogActivity log) {
		return (ListView) log.findViewById(R.id.outputList);
	}

	@Test
	public void logShowsNumberAndMessageOrTheEmptyText() {
		assertEquals(View.VISIBLE, openLog().findViewById(R.id.txtCk).getVisibility());
		// The two-argument AutoReplyProfile holds a number and a reply message, the shape of a log
		// entry.
		store.insertReplyLog(new AutoReplyProfile("9876543210", "busy"));
		AutoReplyLogActivity log = openLog();
		assertEquals(View.INVISIBLE, log.findViewById(R.id.txtCk).getVisibility());
		assertEquals("9876543210\nbusy", rows(log).getItemAtPosition(0));
	}

	@Test
	public void deleteRemovesTheEntryAndCallBackCallsTheNumberLeft() {
		store.insertReplyLog(new AutoReplyProfile("9876543210", "busy"));
		store.insertReplyLog(new AutoReplyProfile("7700900123", "driving"));
		AutoReplyLogActivity log = openLog();

		tapRow(rows(log), 0);
		Dialog first = dialog();
		assertEquals("9876543210", title(first));
		// After the delete the list is rebuilt, so the second entry moves up to row 0.
		tapOption(first, "Delete");
		assertEquals(1, store.getReplyLogs().size());
		assertEquals("7700900123\ndriving", rows(log).getItemAtPosition(0));

		tapRow(rows(log), 0);
		Dialog left = dialog();
		assertEquals("7700900123", title(left));
		tapOption(left, "Call Back");
		Intent call = shadowOf(log).getNextStartedActivity();
		// ACTION_CALL places the call directly, unlike ACTION_DIAL; Robolectric only records the
		// intent.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:7700900123", call.getDataString());
	}
}
