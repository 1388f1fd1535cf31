/*
 * Answers incoming text messages. Each onReceive builds two lookup lists of 10-character number
 * keys, one from the device contacts and one from the manually entered contacts. It joins the
 * message's PDUs and reduces the sender to the same key. The key picks which stored profile
 * applies: the manual list first with status "M", then contacts with "C", otherwise "A". If that
 * profile's auto-SMS value is not "OFF", the reply text is sent to the sender and logged.
 * ComponentToggleListener enables or disables this receiver.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;
import android.telephony.gsm.SmsManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SMSStateReceiver extends BroadcastReceiver {

    /**
     * Working values for the message being handled, overwritten on each onReceive.
     */
    String contactNumber ,senderNumber,messageBody,replyMessage,replyStatus;

    SmsMessage smsMsg;
    DatabaseHelper db;

    /**
     * mList holds manual-contact keys and cList device-contact keys; this class only appends to
     * them.
     */
    private ArrayList<String> mList = new ArrayList<String>();
    private ArrayList<String> cList = new ArrayList<String>();
    int lstSize=0;
    QuickPrefsActivity prefsActivity = new QuickPrefsActivity();



    /**
     * Sends the reply as one text with no sent or delivery callbacks, then stores a log row of
     * number and message.
     */
    private void sendAutoReply(String phone, String message){
        SmsManager manager = SmsManager.getDefault();
        manager.sendTextMessage(phone, null, message, null, null);

        // Saving Auto Reply Message Log
        db.insertReplyLog(new AutoReplyProfile(phone, message));
        System.out.println("Send Number------>>>>"+phone+"\n Send Msg------->>>>>"+ message);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh helper is made from the receiving context on each broadcast.
        db = new DatabaseHelper(context);


        // Fetching Contact Numbers
        // Contact numbers are keyed the same way as in PhoneStateReceiver: spaces removed and at
        // most the last 10 characters kept when the raw text has 10 or more.
        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,null,null, null);
        // Every phone row of every contact is read; the cursor is closed once all rows are keyed.
        while (phones.moveToNext())
        {
            contactNumber=phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            if(contactNumber.length()>=10){
                contactNumber=  contactNumber.replaceAll(" ", "");
                contactNumber=  contactNumber.substring(Math.max(0, contactNumber.length() - 10));
            }
            cList.add(contactNumber);
        }
        phones.close();



        // Fetching Manual Contact Numbers

        List<ManualContact> manualContacts = db.getManualContacts();
        // Manual numbers are keyed by the spaceless last 10 characters (all of a shorter number),
        // matching the contact keys.
        for (ManualContact contact : manualContacts){
            String number = "" + contact.getPhoneNumber();
            number =  number.replaceAll(" ", "");
            number = number.substring(Math.max(0, number.length() - 10));
            mList.add(number);
        }



        /*
         * When SMS Received
         */

        int matchType =0;

        // Fetching the SMS SMS_RECEIVED
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();

            // Without extras there are no PDUs, so nothing is sent.
            if (bundle != null) {
                // Retrieving the SMS Message Array: pdus
                Object[] pdus = (Object[]) bundle.get("pdus");
                // A long text can arrive as several PDUs; an empty array skips the reply.
                if (pdus.length >= 1) {
                    StringBuilder sb = new StringBuilder();
                    String sender = null;
                    for (int i = 0; i < pdus.length; i++) {
                        smsMsg = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        // The sender comes from the first PDU only; later parts do not change it.
                        if(sender == null){
                            sender = smsMsg.getOriginatingAddress();
                        }
                        // 10-character tail key, e.g. "+919876543210" becomes "9876543210";
                        // shorter senders stay whole.
                        senderNumber = sender.substring(Math.max(0, sender.length() - 10));
                        messageBody = smsMsg.getMessageBody();
                        // Null bodies are skipped, and the parts are joined in order into sb.
                        if (messageBody != null){
                            sb.append(messageBody);
                        }
                    }


                    /*
                     * Sending Replies for incoming SMS
                     */


                    if(mList!=null && mList.contains(senderNumber)){
                        matchType =1;
                    }else if(cList.contains(senderNumber)){
                        matchType =2;
                    }else{
                        matchType =0;
                    }

                    // Each branch reads the profile with the matching status code and its auto-SMS
                    // column, whereas the call receiver reads the auto-call column.
                    if(matchType==0) {
                        // All Contacts - 'A'
                        AutoReplyProfile settings = db.getSettingByStatus("A");
                        replyMessage = settings.getReplyMessage();
                        replyStatus = settings.getAutoSms();

                        // Any value other than exactly "OFF", such as "ON", sends the reply.
                        if(!replyStatus.equals("OFF")) {
                            // The reply goes to the full sender address, not the 10-character key.
                            sendAutoReply(sender, replyMessage);
                            Toast.makeText(context, "********ALLLLLLLL **********", Toast.LENGTH_LONG).show();
                        }
                        System.out.println("My Number------>>>>"+sender+"\n My Msg------->>>>>"+ replyMessage);
                    }else if(matchType==1) {
                        // Manually - 'M'
                        AutoReplyProfile settings = db.getSettingByStatus("M");
                        replyMessage = settings.getReplyMessage();
                        replyStatus = settings.getAutoSms();

                        if(!replyStatus.equals("OFF")) {
                            sendAutoReply(sender, replyMessage);
                            Toast.makeText(context, "******** Manually **********", Toast.LENGTH_LONG).show();
                        }
                        System.out.println("My Number------>>>>"+sender+"\n My Msg------->>>>>"+ replyMessage);
                    }else if(matchType==2) {
                        // Contact Numbers - 'C'
                        AutoReplyProfile settings = db.getSettingByStatus("C");
                        replyMessage = settings.getReplyMessage();
                        replyStatus = settings.getAutoSms();

                        if(!replyStatus.equals("OFF")) {
                            sendAutoReply(sender, replyMessage);
                            Toast.makeText(context, "********Contactssss **********", Toast.LENGTH_LONG).show();
                        }
                        System.out.println("My Number------>>>>"+sender+"\n My Msg------->>>>>"+ replyMessage);
                    }

                }
            }
        }
    }
}
