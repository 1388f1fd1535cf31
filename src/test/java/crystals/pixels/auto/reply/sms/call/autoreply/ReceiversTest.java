/*
 * Sends the system broadcasts for an incoming SMS and for a phone state change to the app's
 * receivers, with one stored profile each for status A, C and M. It then checks, through
 * Robolectric's SmsManager shadow, which reply went out and what was logged. The tests expect
 * numbers to be compared with spaces removed and, where ten or more characters remain, by their
 * last ten. setUp builds the contacts and profiles; each test then sends broadcasts and inspects
 * the last sent message and the reply log.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSmsManager;

import stubs.contacts.PhoneContactsProvider;

/** Jobs 16 and 17: incoming SMS and ended calls answered by the profile of the sender's list. */
public class ReceiversTest extends AppTestSupport {

	final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

	@Before
	public void setUp() {
		// Cleared so that a null last message means nothing was sent in this test.
		sms.clearLastSentTextMessageParams();
		Robolectric.setupContentProvider(PhoneContactsProvider.class, "com.android.contacts");
		// Expected keys: Ann becomes 9876543210. Bob as a contact ("+44 7700 900123") and as a
		// manual contact ("0044 7700 900123") both become 7700900123, so Bob is on two lists.
		PhoneContactsProvider.add("Ann", "+91 98765 43210");
		PhoneContactsProvider.add("Short", "12345");
		PhoneContactsProvider.add("Bob", "+44 7700 900123");
		store.insertManualContact(new ManualContact("Bob", "0044 7700 900123"));
		addProfile("Everyone", "ON", "ON", "reply to all", "All", "A");
		addProfile("Friends", "ON", "ON", "reply to contacts", "Contacts", "C");
		// All three profiles have both toggles ON and distinct messages, so each reply shows which
		// profile answered.
		addProfile("Chosen", "ON", "ON", "reply to chosen", "Manually", "M");
	}

	@After
	public void tearDown() {
		PhoneContactsProvider.clear();
	}

	/**
	 * Builds a deliver PDU with Android's internal GSM encoder and puts the service-centre address
	 * in front, the form createFromPdu reads. When no address is encoded, a single zero byte
	 * stands for an empty address.
	 */
	static byte[] pdu(String from, String text) {
		com.android.internal.telephony.gsm.SmsMessage.SubmitPdu pdu =
				com.android.internal.telephony.gsm.SmsMessage.getDeliverPdu(null, from, text, 0);
		byte[] sc = pdu.encodedScAddress != null ? pdu.encodedScAddress : new byte[]{0};
		byte[] all = new byte[sc.length + pdu.encodedMessage.length];
		System.arraycopy(sc, 0, all, 0, sc.length);
		System.arraycopy(pdu.encodedMessage, 0, all, sc.length, pdu.encodedMessage.length);
		return all;
	}

	void receiveSms(byte[]... pdus) {
		// The PDUs go under "pdus" as an Object[], the form SMS_RECEIVED carries them in.
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", (Object[]) pdus));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void callEnds(String number, String state) {
		// "incoming_number" is the key of TelephonyManager.EXTRA_INCOMING_NUMBER.
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state).putExtra("incoming_number", number));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void assertNothingSent() {
		assertNull(sms.getLastSentTextMessageParams());
		assertEquals(0, store.getReplyLogs().size());
	}

	void assertAnswered(String number, String text) {
		assertEquals(number, sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals(text, sms.getLastSentTextMessageParams().getText());
		List<AutoReplyProfile> log = store.getReplyLogs();
		assertEquals(1, log.size());
		assertEquals(number, log.get(0).getPhoneNumber());
		assertEquals(text, log.get(0).getReplyMessage());
	}

	@Test
	public void smsFromAManualNumberIsAnsweredByTheManualProfileAndLogged() {
		receiveSms(pdu("+447700900123", "are you there?"));
		assertAnswered("+447700900123", "reply to chosen");
	}

	@Test
	public void endedCallFromAContactIsAnsweredBySmsAndLogged() {
		// Ann is only a phone contact, so the C profile answers once the call state reaches IDLE.
		callEnds("+919876543210", TelephonyManager.EXTRA_STATE_IDLE);
		assertAnswered("+919876543210", "reply to contacts");
	}

	@Test
	public void smsKeysAreTheLastTenCharactersWithoutSpacesElseAllNumbersAnswer() {
		// There is no plus sign, but the last ten characters are still 9876543210, so the sender
		// still matches Ann.
		receiveSms(pdu("919876543210", "hi"));
		assertAnswered("919876543210", "reply to contacts");
	}

	@Test
	public void smsFromAnUnknownNumberIsAnsweredByTheAllProfile() {
		// The contact "12345" is kept as it is and matches no sender.
		receiveSms(pdu("5550001234", "hi"));
		assertAnswered("5550001234", "reply to all");
	}

	@Test
	public void numbersUnderTenCharactersWithoutSpacesAreKeyedWhole() {
		// Desk becomes 12345678 and Shop becomes 4321. Both are under ten characters without
		// spaces, so each is compared whole with the sender.
		PhoneContactsProvider.add("Desk", "12 345 678");
		store.insertManualContact(new ManualContact("Shop", "4 321"));
		receiveSms(pdu("4321", "hi"));
		assertAnswered("4321", "reply to chosen");
		callEnds("12345678", TelephonyManager.EXTRA_STATE_IDLE);
		// Only the sent message is checked, since the log now holds two entries and assertAnswered
		// expects one.
		assertEquals("12345678", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("reply to contacts", sms.getLastSentTextMessageParams().getText());
	}

	@Test
	public void eachReceiverIsGatedByItsOwnToggle() {
		// Only the M profile's SMS toggle goes OFF. The SMS then gets no reply at all, not even
		// from the C profile that Bob also matches, while the call toggle still answers.
		AutoReplyProfile chosen = store.getSettingByStatus("M");
		chosen.setAutoSms("OFF");
		store.updateSetting(chosen);
		receiveSms(pdu("+447700900123", "hi"));
		assertNothingSent();
		callEnds("+447700900123", TelephonyManager.EXTRA_STATE_IDLE);
		assertAnswered("+447700900123", "reply to chosen");
	}

	@Test
	public void multipartSmsAnswersTheSenderOfItsFirstPartOnce() {
		// The second part comes from another number, yet the single log entry shows one reply, to
		// the first part's sender.
		receiveSms(pdu("+447700900123", "first part "), pdu("5550001234", "second part"));
		assertAnswered("+447700900123", "reply to chosen");
	}

	@Test
	public void broadcastsWithoutExtrasAndCallsNotYetEndedAreIgnored() {
		// An empty PDU array, both broadcasts without extras, and the RINGING and OFFHOOK states
		// must each send and log nothing.
		receiveSms();
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		callEnds("+919876543210", TelephonyManager.EXTRA_STATE_RINGING);
		callEnds("+919876543210", TelephonyManager.EXTRA_STATE_OFFHOOK);
		assertNothingSent();
	}
}
