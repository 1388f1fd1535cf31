/*
 * Lists the stored auto-reply profiles and lets the user add one or open a per-profile action
 * dialog. onResume rebuilds the parallel label and id lists from DatabaseHelper.getSettings, so
 * the list matches the database each time the screen returns to the front; row taps go to
 * ReplyItemClickListener. The add button first tries to show a ready interstitial and opens the
 * add-profile dialog only when none is loaded. Two interstitials are created in onCreate, each
 * with its own listener, and both read the same ad unit id from resources.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class AutoReplyListActivity extends Activity implements OnClickListener {
	
	/**
	 * Kept as fields rather than locals, so the open dialogs stay reachable through this activity
	 * after the method that built them returns.
	 */
	Dialog itemDialog,addProfileDialog;
	Button addProfileButton,okButton,cancelButton;
	ListView profileListView;
	TextView emptyText;
	ArrayAdapter profileAdapter;
	InterstitialAd interstitialAd,secondInterstitialAd;
	String selectedName,selectedId,tappedProfileId,tappedProfileName;
	
	/**
	 * profileLabels and profileIds are index-aligned: position i in each belongs to the same
	 * profile. profileIds holds the ids as strings.
	 */
	private ArrayList profileLabels = new ArrayList();
	ArrayList<String> profileIds = new ArrayList<String>();
	
	/**
	 * Display order matters: the item listener sees position 0 for the delete entry and position 1
	 * for the settings entry.
	 */
	String[] dialogOptions = {"Delete Profile","Goto Setting"};
	
	/**
	 * Created with this activity as its context before onCreate has run; onResume replaces it with
	 * a new helper every time.
	 */
	DatabaseHelper profileStore = new DatabaseHelper(this);
	
	/**
	 * Builds a new dialog on every call and stores it in itemDialog, replacing any earlier
	 * reference. The profile name becomes the title, and ProfileItemClickListener receives this
	 * activity, the profile id and the name.
	 */
	@SuppressLint("InflateParams") final void showItemDialog(String profileName,String profileId){
		itemDialog = new Dialog(this);
        itemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) this
	            .getSystemService(LAYOUT_INFLATER_SERVICE);
     // Inflate the custom view
	    View customView = inflater.inflate(R.layout.show_dialog,
	            null, false);
     // Set the custom view
	    itemDialog.setContentView(customView);
	    itemDialog.setCancelable(true);
	    TextView messageView = (TextView) itemDialog.findViewById(R.id.title);
	    // Concatenating with the empty string turns a null name into the text "null".
	    messageView.setText(""+profileName);
	    ListView lv = (ListView)itemDialog.findViewById(R.id.list);
	    lv.setAdapter(new ArrayAdapter(this, R.layout.dialog_list_items, dialogOptions));
	    lv.setOnItemClickListener(new ProfileItemClickListener(this,profileId,profileName));
	   
	    itemDialog.show();		
	}

	/**
	 * The unit id is set before loadAd, which the Mobile Ads library requires. ReplyListAdListener
	 * is attached only after the load has started.
	 */
	private void setUpInterstitial() {
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialunitid));
		// Begin loading your interstitial.
		loadInterstitial();
		// Set the AdListener.
		interstitialAd.setAdListener(new ReplyListAdListener(this));
	}

	/**
	 * Package-visible so another ad can be requested from outside setUpInterstitial; an
	 * interstitial can be shown once per successful load.
	 */
	final void loadInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Same setup as setUpInterstitial but for a second ad object. It uses the same unit id string,
	 * so the two ads differ only in their listener, ReplySendAdListener here.
	 */
	private void setUpSecondInterstitial(){
		secondInterstitialAd = new InterstitialAd(this);
		secondInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitialunitid));
		// Begin loading your interstitial.
		loadSecondInterstitial();
		// Set the AdListener.
		secondInterstitialAd.setAdListener(new ReplySendAdListener(this));
	}

	final void loadSecondInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
	    secondInterstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Builds a fresh dialog on each call and overwrites okButton and cancelButton with that
	 * dialog's buttons. The OK listener gets the name field so it can read the typed text when
	 * pressed.
	 */
	@SuppressLint("InflateParams") protected void showAddProfileDialog() {
		// custom dialog
	    addProfileDialog = new Dialog(this);
	    addProfileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    LayoutInflater inflater = (LayoutInflater) this
	            .getSystemService(LAYOUT_INFLATER_SERVICE);
	 // Inflate the custom view
	    View customView = inflater.inflate(R.layout.add_dialog,
	            null, false);
	 // Set the custom view
	    addProfileDialog.setContentView(customView);
	    addProfileDialog.setCancelable(true);
	    
	    TextView messageView = (TextView) addProfileDialog.findViewById(R.id.title);
	    messageView.setText("Add New Profile");
	    
	    final EditText nameEditText = (EditText) addProfileDialog.findViewById(R.id.edit_name);
	    okButton = (Button) addProfileDialog.findViewById(R.id.btn_ok);
	    cancelButton = (Button) addProfileDialog.findViewById(R.id.btn_cancel);

	    okButton.setOnClickListener(new AddProfileClickListener(this, nameEditText));
	    cancelButton.setOnClickListener(new ListDialogCloseListener(this));
	    
	    addProfileDialog.show();
	}

	/**
	 * addProfileButton is the only view this activity registers itself on, so every click here is
	 * an add-profile request. When an interstitial is ready it is shown instead, and the dialog is
	 * not opened in that branch.
	 */
	@Override
	public void onClick(View v) {
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		else
			showAddProfileDialog();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_reply_list);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		// Both interstitials start loading as soon as the screen is created, so one may be ready
		// by the first tap.
		setUpInterstitial();
		setUpSecondInterstitial();
		addProfileButton = (Button)findViewById(R.id.btnAddProfile);
		addProfileButton.setOnClickListener(this);
		emptyText = (TextView) findViewById(R.id.txtCk);
		profileListView = (ListView) findViewById(R.id.listView);
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Cleared first so that returning to the screen does not append the same profiles again.
		profileLabels.clear();
		profileIds.clear();
		
		profileStore = new DatabaseHelper(this);
		List<AutoReplyProfile> profileEntries = profileStore.getSettings();
		
		// INVISIBLE rather than GONE, so the empty text keeps its space in the layout.
		if(!profileEntries.isEmpty())
			emptyText.setVisibility(View.INVISIBLE);
		else{
			emptyText.setVisibility(View.VISIBLE);
		}
		
		for(AutoReplyProfile p: profileEntries){
			
			// The appended empty string turns a null into the text "null". For example, a profile
			// with id 3 named Work adds "3" to profileIds and "Work" to profileLabels at the same
			// index.
			String label = p.getProfileName()+"";
			String id = p.getId()+"";
			profileIds.add(id);
			
			profileLabels.add(label);
		}
		
		// A new adapter over profileLabels is built on every resume using the application context.
		// Rows follow list order, so row i pairs with profileIds.get(i).
		profileAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.autoreply_list_items, profileLabels);
		profileListView.setAdapter(profileAdapter);
		profileListView.setOnItemClickListener(new ReplyItemClickListener(this));
	}

}
