/*
 * Plain data holder for two tables. A setting row fills id, profile name, the auto SMS and auto
 * call flags, reply message, reply list and status. A replylog row uses only id, phone number and
 * message. DatabaseHelper reads and writes both kinds through these getters and setters, and each
 * constructor fits one of those uses.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

public class AutoReplyProfile {
    String autoCall;
    String autoSms;
    int id;
    String phoneNumber;
    String profileName;
    String replyList;
    String replyMessage;
    String status;

    public AutoReplyProfile() {
    }

    /**
     * Arguments follow the setting table's column order after id. The callers shown pass the SMS
     * and call flags as "ON" or "OFF" strings.
     */
    public AutoReplyProfile(int rowid, String pname, String autosms, String autocall, String message, String list, String profilestatus) {
        this.id = rowid;
        this.profileName = pname;
        this.autoSms = autosms;
        this.autoCall = autocall;
        this.replyMessage = message;
        this.replyList = list;
        this.status = profilestatus;
    }

    public AutoReplyProfile(String profilename) {
        this.profileName = profilename;
    }

    /**
     * Shape of a reply log entry. id stays 0 here, and insertReplyLog leaves it out so the table
     * assigns the key.
     */
    public AutoReplyProfile(String number, String msg) {
        this.phoneNumber = number;
        this.replyMessage = msg;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoneNumber(String number) {
        this.phoneNumber = number;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setAutoSms(String sms) {
        this.autoSms = sms;
    }

    public String getAutoSms() {
        return this.autoSms;
    }

    public void setAutoCall(String call) {
        this.autoCall = call;
    }

    public String getAutoCall() {
        return this.autoCall;
    }

    public void setReplyMessage(String msg) {
        this.replyMessage = msg;
    }

    public String getReplyMessage() {
        return this.replyMessage;
    }

    public void setReplyList(String list) {
        this.replyList = list;
    }

    public String getReplyList() {
        return this.replyList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return this.status;
    }

    public void setProfileName(String name) {
        this.profileName = name;
    }

    public String getProfileName() {
        return this.profileName;
    }
}
