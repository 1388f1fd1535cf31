package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.telephony.gsm.SmsManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers an incoming call with an SMS once the call ends. The text comes from the profile for the
 * caller's list: the manual list, phone contacts, or neither.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    String contactNumber,replyMessage, replyStatus;

    DatabaseHelper db;

    private ArrayList<String> mList = new ArrayList<String>();
    private ArrayList<String> cList = new ArrayList<String>();
    int lstSize=0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Contacts and manual numbers are read again on every broadcast, so edits to either list
        // apply to the next call.
        db = new DatabaseHelper(context);


        // Fetching Contact Numbers
        // Each phone number is reduced to a 10-character key so it can be compared with the
        // caller's key below.
        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,null,null, null);
        while (phones.moveToNext())
        {
            contactNumber=phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // The length test is on the raw text. Numbers of 10 or more characters lose their
            // spaces and keep at most the last 10, e.g. "+91 98765 43210" becomes "9876543210".
            // Shorter numbers are stored unchanged.
            if(contactNumber.length()>=10){
                contactNumber=  contactNumber.replaceAll(" ", "");
                contactNumber=  contactNumber.substring(Math.max(0, contactNumber.length() - 10));
            }
            cList.add(contactNumber);
        }
        phones.close();

        // Fetching Manual Contact Numbers

        List<ManualContact> manualContacts = db.getManualContacts();
        for (ManualContact contact : manualContacts){
            // The empty-string prefix turns the stored phone number into a String. The same
            // spaceless last-10 key (all of a shorter number) is built so both lists compare in one
            // form.
            String number = "" + contact.getPhoneNumber();
            number =  number.replaceAll(" ", "");
            number = number.substring(Math.max(0, number.length() - 10));
            mList.add(number);
        }


        /*
         * When Phone Call Received
         */
        int matchType =0;

        // With no extras there is no state and no number, so the broadcast is ignored.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        System.out.println("--------Not null-----");
        try {
            if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
                System.out.println("--------in state-----");
                String incomingNumber = bundle.getString("incoming_number");
                // The caller is cut to the same 10-character tail as the lists, so "+919876543210"
                // and "9876543210" give the same key; a shorter number is kept whole.
                String callerKey = incomingNumber.substring(Math.max(0, incomingNumber.length() - 10));
                String callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

                // The manual list is checked first, so a number that is also a contact gets the
                // 'M' profile.
                if(mList!=null && mList.contains(callerKey)){
                    matchType =1;
                }else if(cList.contains(callerKey)){
                    matchType =2;
                }else{
                    matchType =0;
                }



                // Only IDLE sends a reply. OFFHOOK and RINGING are just printed.
                if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(callState))
                {
                    System.out.println("check1----->>> "+"OFFHOOK :");

                }else if (TelephonyManager.EXTRA_STATE_RINGING.equals(callState))
                {
                    System.out.println("check1----->>> "+"RINGING :");

                }else if (TelephonyManager.EXTRA_STATE_IDLE.equals(callState))
                {
                    System.out.println("check1----->>> "+"IDLE :");

                    if(matchType==0) {
                        // All Contacts - 'A'
                        AutoReplyProfile settings = db.getSettingByStatus("A");
                        replyMessage = settings.getReplyMessage();
                        replyStatus = settings.getAutoCall();
                        if(!replyStatus.equals("OFF")) {
                            // The reply goes to the full incoming number, not to the 10-character
                            // key.
                            sendAutoReply(incomingNumber, replyMessage);
                            Toast.makeText(context, "********ALLLLLLLL **********", Toast.LENGTH_LONG).show();
                        }
                        System.out.println("My Number------>>>>"+incomingNumber+"\n My Msg------->>>>>"+ replyMessage);
                    }else if(matchType==1) {
                        // Manually - 'M'
                        AutoReplyProfile settings = db.getSettingByStatus("M");
                        replyMessage = settings.getReplyMessage();
                        replyStatus = settings.getAutoCall();
                        if(!replyStatus.equals("OFF")) {
                            sendAutoReply(incomingNumber, replyMessage);
                            Toast.makeText(context, "******** Manually **********", Toast.LENGTH_LONG).show();
                        }
                        System.out.println("My Number------>>>>"+incomingNumber+"\n My Msg------->>>>>"+ replyMessage);
                    }else if(matchType==2) {
                        // Contact Numbers - 'C'
                        AutoReplyProfile settings = db.getSettingByStatus("C");
                        replyMessage = settings.getReplyMessage();
                        replyStatus = settings.getAutoCall();
                        if(!replyStatus.equals("OFF")) {
                            sendAutoReply(incomingNumber, replyMessage);
                            Toast.makeText(context, "********Contactssss **********", Toast.LENGTH_LONG).show();
                        }
                        System.out.println("My Number------>>>>"+incomingNumber+"\n My Msg------->>>>>"+ replyMessage);
                    }

                }
            }
        } catch (Exception e) {
            // Any failure in lookup or sending is printed and swallowed, so onReceive always
            // returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Sends one SMS with no sent or delivery callbacks, then writes a log row once the send call
     * returns.
     */
    private void sendAutoReply(String phone, String message){
        SmsManager manager = SmsManager.getDefault();
        manager.sendTextMessage(phone, null, message, null, null);

        // Saving Auto Reply Message Log
        db.insertReplyLog(new AutoReplyProfile(phone, message));
        System.out.println("Send Number------>>>>"+phone+"\n Send Msg------->>>>>"+ message);
    }
}
