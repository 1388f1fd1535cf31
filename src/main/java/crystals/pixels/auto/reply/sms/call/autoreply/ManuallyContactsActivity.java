/*
 * Shows the manually stored contacts, with the name above the number, and offers an add button and
 * a delete confirmation. onResume rereads DatabaseHelper.getManualContacts, refills the label and
 * id lists and sets a new adapter, so the list follows the database whenever the screen returns.
 * The add button is handled by OpenContactListListener and row taps by ContactItemClickListener.
 * showDeleteDialog builds a yes/no dialog whose listeners receive the dialog itself, and the yes
 * listener also gets the contact id. A banner and one interstitial with ContactListAdListener are
 * loaded on creation.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ManuallyContactsActivity extends Activity{
	
	Button addContactButton,yesButton,noButton;
	ListView contactListView;
	ArrayAdapter contactAdapter;
	InterstitialAd interstitialAd;
	Intent intent;
	
	/**
	 * contactLabels and contactIds are index-aligned. contactIds holds contact ids as
	 * strings.
	 */
	private ArrayList contactLabels = new ArrayList();
	ArrayList contactIds = new ArrayList();
	
	/**
	 * Built with the activity as its context at field initialisation; onResume replaces it each
	 * time.
	 */
	DatabaseHelper profileStore = new DatabaseHelper(this);
	int mode = 1;
	String[] options = { "From Contacts", "Manually" };
	String[] deleteOptions = {"Delete Contact"};

	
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
		interstitialAd.setAdListener(new ContactListAdListener(this));
	}

	/**
	 * Package-visible so another ad can be requested after one has been shown, since each load can
	 * be shown only once.
	 */
	final void loadInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * The dialog is passed to both listeners so either can close it. contactId goes to the
	 * delete listener.
	 */
	@SuppressLint("InflateParams") protected void showDeleteDialog(String contactId) {
		// custom dialog
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflate the custom view
		View customView = inflater.inflate(R.layout.custom_dialog, null, false);
		// Set the custom view
		dialog.setContentView(customView);
		dialog.setCancelable(true);

		TextView messageView = (TextView) dialog.findViewById(R.id.title);
		messageView.setText("Delete");

		// yesButton and noButton are fields, so each new dialog overwrites the references to the
		// previous dialog's buttons.
		yesButton = (Button) dialog.findViewById(R.id.btn_yes);
		noButton = (Button) dialog.findViewById(R.id.btn_no);

		yesButton.setOnClickListener(new DeleteContactClickListener(this, contactId, dialog));
		noButton.setOnClickListener(new DismissDialogListener(this, dialog));

		dialog.show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_contact_manually);
	    
	    AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		setUpInterstitial();
		

	    contactListView = (ListView) findViewById(R.id.outputList);
	    
	    addContactButton = (Button) findViewById(R.id.btnAddContact);
	    addContactButton.setOnClickListener(new OpenContactListListener(this));
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Cleared first so repeated resumes do not append the same contacts again.
		contactLabels.clear();
		contactIds.clear();
		
		profileStore = new DatabaseHelper(this);
		List<ManualContact> contactList = profileStore.getManualContacts();

		for (ManualContact cn : contactList) {
			// For a contact named Ann with number 12345, the row reads "Ann" on the first line and
			// "12345" on the second. Its id goes to contactIds at the same index.
			String entry = cn.getName() + "\n" + cn.getPhoneNumber();

			String id = "" + cn.getId();
			contactIds.add(id);
			contactLabels.add(entry);
		}

		// The empty text shows only when no contact is stored.
		TextView v = (TextView) findViewById(R.id.txtCk);

		if (!contactLabels.isEmpty())
			v.setVisibility(View.INVISIBLE);
		else {
			v.setVisibility(View.VISIBLE);
		}

		// Built with the application context over contactLabels. Rows keep insertion order, so row
		// i pairs with contactIds.get(i).
		contactAdapter = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.manually_contact_row, contactLabels);
		contactListView.setAdapter(contactAdapter);
		contactListView.setOnItemClickListener(new ContactItemClickListener(this));
		
	}

}
