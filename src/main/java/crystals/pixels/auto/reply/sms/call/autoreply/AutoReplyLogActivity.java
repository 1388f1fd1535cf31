/*
 * Shows the stored reply log, one row per entry from DatabaseHelper.getReplyLogs, with the phone
 * number above the reply message. Each onResume clears and refills the label, number and id lists
 * and sets a new adapter, so the rows match the database whenever the screen returns. Row taps go
 * to LogItemClickListener. showItemDialog opens a two-option dialog for one entry, and
 * ReplyLogItemClickListener handles its choices. A banner loads on creation, and one interstitial
 * is set up with ReplyLogAdListener.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class AutoReplyLogActivity extends Activity {

	ListView logListView;
	TextView emptyText;
	ArrayAdapter logAdapter;
	InterstitialAd interstitialAd;
	Dialog itemDialog;
	String selectedId,selectedNumber;
	/**
	 * logLabels, logNumbers and logIds are cleared and filled together, one item per log entry.
	 * logIds holds entry ids as strings.
	 */
	private ArrayList logLabels = new ArrayList();
	ArrayList<String> logNumbers = new ArrayList<String>();
	ArrayList<String> logIds = new ArrayList<String>();

	/**
	 * Built with the activity as its context at field initialisation; onResume swaps in a new
	 * helper each time.
	 */
	DatabaseHelper profileStore = new DatabaseHelper(this);

	String[] fromOptions = { "From Contacts", "Manually" };
	/**
	 * Order matters: the dialog's item listener sees position 0 for Delete and 1 for Call Back.
	 */
	String[] itemOptions = { "Delete", "Call Back" };

	/**
	 * The unit id is set before loadAd, which the Mobile Ads library requires. The listener is
	 * attached after the load has started.
	 */
	private void setUpInterstitial() {
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialunitid));
		// Begin loading your interstitial.
		loadInterstitial();
		// Set the AdListener.
		interstitialAd.setAdListener(new ReplyLogAdListener(this));
	}

	/**
	 * The title is the contact number. ReplyLogItemClickListener receives the entry id and the
	 * number with this activity, and the new dialog replaces any earlier one held in itemDialog.
	 */
	@SuppressLint("InflateParams") final void showItemDialog(String contactNumber, String requestId) {
		itemDialog = new Dialog(this);
		itemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflate the custom view
		View customView = inflater.inflate(R.layout.show_dialog, null,
				false);
		// Set the custom view
		itemDialog.setContentView(customView);
		itemDialog.setCancelable(true);
		TextView messageView = (TextView) itemDialog
				.findViewById(R.id.title);
		messageView.setText("" + contactNumber);
		ListView lv = (ListView) itemDialog.findViewById(R.id.list);
		lv.setAdapter(new ArrayAdapter(this, R.layout.dialog_list_items,
				itemOptions));
		lv.setOnItemClickListener(new ReplyLogItemClickListener(this,
				requestId, contactNumber));

		itemDialog.show();
	}

	/**
	 * Callable from outside setUpInterstitial to request another ad, since an interstitial can be
	 * shown once per load.
	 */
	final void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_reply_log);

		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);

		setUpInterstitial();
		
		emptyText = (TextView) findViewById(R.id.txtCk);

		logListView = (ListView) findViewById(R.id.outputList);
	}

	@Override
	public void onResume() {
		super.onResume();
		logLabels.clear();
		logNumbers.clear();
		logIds.clear();
		Log.d("Reading: ", "Reading all contacts..");

		profileStore = new DatabaseHelper(this);

		// Log entries come back as AutoReplyProfile objects; only the phone number, reply message
		// and id are read from them.
		List<AutoReplyProfile> contactList = profileStore.getReplyLogs();
		
		if(!contactList.isEmpty())
			emptyText.setVisibility(View.INVISIBLE);
		else{
			emptyText.setVisibility(View.VISIBLE);
		}

		for (AutoReplyProfile cn : contactList) {
			// Each row shows the number on one line and the reply message on the next.
			String entry = cn.getPhoneNumber() + "\n" + cn.getReplyMessage();
			Log.d("Name: ", entry);

			// For an entry with id 7 and number 12345, logIds gets "7" and logNumbers gets "12345"
			// at the same index as its label, which keeps the three lists aligned.
			String number = cn.getPhoneNumber() + "";
			String id = "" + cn.getId();
			logIds.add(id);
			
			logNumbers.add(number);
			logLabels.add(entry);
		}

		// A raw ArrayAdapter over logLabels using the manual-contact row layout; a new adapter
		// replaces the previous one on each resume.
		logAdapter = new ArrayAdapter(getApplicationContext(),
				R.layout.manually_contact_row, logLabels);
		logListView.setAdapter(logAdapter);
		logListView.setOnItemClickListener(new LogItemClickListener(this));
	}

}
