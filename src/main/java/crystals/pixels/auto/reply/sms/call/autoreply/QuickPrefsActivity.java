/*
 * Edits one stored auto-reply profile, chosen by the "profile_id" extra. onCreate only reads the
 * extras. Every onResume reloads the profile into the cached String fields, collects the
 * reply-list label of every profile into profileLabels, and pushes the values into the checkboxes,
 * titles and summaries. Separate listener classes open the dialogs below and write changes back
 * through db.updateSetting, passing the cached fields for the columns they do not change, then
 * call onResume to redisplay. The cached fields are therefore shared state that must be current
 * before any listener saves.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class QuickPrefsActivity extends PreferenceActivity {
    /**
     * Cached columns of the profile being edited, overwritten on each onResume; profileIdText and
     * profileNameText hold the launching extras.
     */
    String profileTitle,smsStatus,callStatus,replyMessage,replyListType,replyTypeCode,profileIdText,profileNameText, smsToggle, callToggle, newReplyMessage,profileLabel;
    /**
     * Reply-list label of every stored profile, this one included; ReplyTypeChangeListener refuses
     * a type already listed here.
     */
    ArrayList<String> profileLabels = new ArrayList<String>();

    /**
     * Built at field initialization with this activity as context; onResume replaces it with a
     * fresh helper.
     */
    DatabaseHelper db = new DatabaseHelper(this);
    int profileRowId, spareCounter=0;
    /**
     * Static, so all instances share it. ReplyTypeChangeListener sets it to 1, 2 or 3 for All,
     * Contacts or Manually.
     */
    static int replyTypeIndex;
    /**
     * Kept in fields so listeners such as NameDialogCancelListener can dismiss the dialog they
     * belong to.
     */
    Dialog nameDialog, messageDialog;
    /**
     * Each dialog method reassigns these, so they point at the buttons of the most recently built
     * dialog.
     */
    public Button okButton;
    public Button cancelButton;


	/**
	 * Shows the reply-list radio dialog with the current type preselected. Picking a radio saves
	 * at once through ReplyTypeChangeListener, and OK only closes the dialog.
	 */
	@SuppressLint("InflateParams")
	protected void showReplyListDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside do not close the dialog, but setCancelable(true) below still lets the
		// back key close it.
		dialog.setCanceledOnTouchOutside(false);
        View view = ((LayoutInflater) getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.replylist_dialog, null, false);
        dialog.setContentView(view);
        dialog.setCancelable(true);
		TextView tvTitle =(TextView) dialog.findViewById(R.id.title);
		tvTitle.setText("Reply List");
        RadioGroup replyTypeOptions = (RadioGroup) dialog.findViewById(R.id.radioGroup1);
        final RadioButton radioAll = (RadioButton) dialog.findViewById(R.id.cbBoxAll);
        final RadioButton radioContacts = (RadioButton) dialog.findViewById(R.id.cbBoxContacts);
        final RadioButton radioManually = (RadioButton) dialog.findViewById(R.id.cbBoxManually);
        // A null or unrecognized replyListType leaves every radio unchecked.
        if(replyListType!=null) {
            if (replyListType.equals("All")) {
                radioAll.setChecked(true);
            } else if (replyListType.equals("Contacts")) {
                radioContacts.setChecked(true);
            } else if (replyListType.equals("Manually")) {
                radioManually.setChecked(true);
            }
        }
		// The listener is attached after the preselection, so the setChecked calls above do not
		// trigger a save.
		replyTypeOptions.setOnCheckedChangeListener(new ReplyTypeChangeListener(this, dialog));
		okButton =(Button) dialog.findViewById(R.id.okBtn);
        okButton.setOnClickListener(new ReplyListDialogOkListener(this, dialog));
		dialog.show();
	}
	
	
	/**
	 * Shows a name dialog prefilled with profileName. profileId must be a decimal string because
	 * ProfileNameSaveListener parses it with Integer.parseInt on save.
	 */
	@SuppressLint("InflateParams") 
	protected void showProfileNameDialog(String profileId, String profileName) {
		nameDialog = new Dialog(this);

		nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater layInf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View callDlgView = layInf.inflate(R.layout.add_dialog,
				null, false);
		nameDialog.setContentView(callDlgView);
		nameDialog.setCancelable(true);
		TextView tvTitle =(TextView) nameDialog.findViewById(R.id.title);
		tvTitle.setText("Update Profile Name");
		final EditText et = (EditText) nameDialog.findViewById(R.id.edit_name);
        et.setText(profileName);
		okButton =(Button) nameDialog.findViewById(R.id.btn_ok);
		cancelButton =(Button) nameDialog.findViewById(R.id.btn_cancel);
        okButton.setOnClickListener(new ProfileNameSaveListener(this, et, profileId));
        cancelButton.setOnClickListener(new NameDialogCancelListener(this));

		nameDialog.show();
	}

    /**
     * Shows an empty message field with a hint; the current message is visible only as the
     * replyMsg summary set in onResume.
     */
    @SuppressLint("InflateParams")
    protected void showReplyMessageDialog() {
        messageDialog = new Dialog(this);

        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layInf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View callDlgView = layInf.inflate(R.layout.add_dialog,
                null, false);
        messageDialog.setContentView(callDlgView);
        messageDialog.setCancelable(true);

        TextView tvTitle =(TextView) messageDialog.findViewById(R.id.title);
        tvTitle.setText("Type Reply Message");

        final EditText et = (EditText) messageDialog.findViewById(R.id.edit_name);
        et.setHint("Type Message..");

        okButton =(Button) messageDialog.findViewById(R.id.btn_ok);
        cancelButton =(Button) messageDialog.findViewById(R.id.btn_cancel);
        okButton.setOnClickListener(new SaveMessageClickListener(this, et));
        cancelButton.setOnClickListener(new CancelDialogClickListener(this));

        messageDialog.show();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		addPreferencesFromResource(R.xml.preference);

        // The extras are read once here, but onResume parses profile_id on every resume, so it
        // must be a decimal string or a NumberFormatException is thrown there.
        profileIdText = getIntent().getStringExtra("profile_id");
        profileNameText = getIntent().getStringExtra("profile_name");
	}

    @Override
    public void onResume() {
        super.onResume();

        // Cleared first so repeated resumes do not pile up duplicate labels.
        profileLabels.clear();
        db = new DatabaseHelper(this);

        List<AutoReplyProfile> settings = db.getSettings();
        for (AutoReplyProfile cn : settings) {
            // The empty-string prefix turns a null reply list into the text "null" rather than a
            // null entry.
            profileLabel = "" + cn.getReplyList();
            profileLabels.add(profileLabel);
        }


        int profile_id = Integer.parseInt(profileIdText);
        // The profile is reloaded on each resume so changes saved by the dialogs show up here.
        AutoReplyProfile profile = db.getSettingById(profile_id);

        profileRowId =profile.getId();
        profileTitle =profile.getProfileName();
        smsStatus =profile.getAutoSms();
        callStatus =profile.getAutoCall();
        replyMessage =profile.getReplyMessage();
        replyListType =profile.getReplyList();
        replyTypeCode =profile.getStatus();


        /**
         * Auto SMS
         */

        CheckBoxPreference smsBox = (CheckBoxPreference) getPreferenceManager().findPreference("autoSMS");
        // Only the exact text "ON" checks the box; null or any other value leaves it unchecked.
        if(smsStatus!=null){
            if(smsStatus.equals("ON")){
                smsBox.setChecked(true);
            }else{
                smsBox.setChecked(false);
            }
        }else{
            smsBox.setChecked(false);
        }
        smsBox.setOnPreferenceChangeListener(new AutoSmsPreferenceListener(this));


        /**
         * Auto Call
         */
        CheckBoxPreference callBox = (CheckBoxPreference) getPreferenceManager().findPreference("autoCall");
        // Same rule as the SMS box: only "ON" checks it.
        if(callStatus!=null){
            if(callStatus.equals("ON")){
                callBox.setChecked(true);
            }else{
                callBox.setChecked(false);
            }
        }else{
            callBox.setChecked(false);
        }
        callBox.setOnPreferenceChangeListener(new AutoCallPreferenceListener(this));


        /**
         * Profile Name
         */
        Preference profileNamePref = getPreferenceManager().findPreference("profile");
        profileNamePref.setTitle(profileTitle);
        profileNamePref.setOnPreferenceClickListener(new ShowReplyDialogListener(this));

        /**
         * Reply Message
         */
        Preference replyMsg = getPreferenceManager().findPreference("replyMsg");
        replyMsg.setOnPreferenceClickListener(new ReplyMessageClickListener(this));
        replyMsg.setSummary(replyMessage);


        /**
         * Reply List
         */
        Preference replyList = getPreferenceManager().findPreference("replyList");
        replyList.setOnPreferenceClickListener(new ReplyListClickListener(this));
        replyList.setSummary(replyListType);

    }

}
