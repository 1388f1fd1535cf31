/*
 * Owns the SQLite database "profileManager" with three tables: setting holds auto-reply profiles,
 * replylog records sent replies by number and message, and manually holds hand-added contacts.
 * Rows map to AutoReplyProfile or ManualContact. Each table's INTEGER PRIMARY KEY supplies the
 * ids, so inserts never set them and deletes match on them. Columns are read by position, which
 * relies on the column order in the CREATE statements. onCreate builds the three tables and
 * onUpgrade drops and rebuilds them.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    String manuallyTable = "CREATE TABLE manually(id INTEGER PRIMARY KEY,name TEXT,phone_number TEXT)";
    String replyLogTable = "CREATE TABLE replylog(id INTEGER PRIMARY KEY,number TEXT,msg TEXT)";
    /**
     * Columns 0 to 6 here are the positions read by getSettings, getLatestSetting and both
     * lookups, and the same order AutoReplyProfile's seven-argument constructor takes.
     */
    String settingTable = "CREATE TABLE setting(id INTEGER PRIMARY KEY,profile_name TEXT,auto_sms TEXT ,auto_call TEXT ,reply_msg TEXT ,reply_list TEXT ,status TEXT)";

    public DatabaseHelper(Context ctx) {
        // Schema version 1; raising it runs onUpgrade, which erases every table.
        super(ctx, "profileManager", null, 1);
    }

    /**
     * Returns the profile with the given id by reading the first row's columns by position. A
     * matching row must exist, because reading an empty cursor throws.
     */
    AutoReplyProfile getSettingById(int profileid) {
        Cursor cursor = this.getReadableDatabase().query("setting", new String[]{"id", "profile_name", "auto_sms", "auto_call", "reply_msg", "reply_list", "status"}, "id=?", new String[]{String.valueOf(profileid)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // The INTEGER id is read back as text and parsed, e.g. row 3 comes back as "3" and becomes
        // 3.
        AutoReplyProfile settingData = new AutoReplyProfile(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
        cursor.close();
        return settingData;
    }

    /**
     * Returns the first row the query yields whose status equals the argument; further matches are
     * ignored, and at least one row must exist.
     */
    AutoReplyProfile getSettingByStatus(String status) {
        Cursor cursor = this.getReadableDatabase().query("setting", new String[]{"id", "profile_name", "auto_sms", "auto_call", "reply_msg", "reply_list", "status"}, "status=?", new String[]{status}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        AutoReplyProfile settingData = new AutoReplyProfile(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
        cursor.close();
        return settingData;
    }

    /**
     * Loads every reply log row in query order, filling only id, phone number and message; an
     * empty table gives an empty list.
     */
    public List getReplyLogs() {
        List replyLogsList = new ArrayList();
        Cursor cursor = this.getWritableDatabase().rawQuery("SELECT  * FROM replylog", null);
        if (cursor.moveToFirst()) {
            do {
                AutoReplyProfile data = new AutoReplyProfile();
                data.setId(Integer.parseInt(cursor.getString(0)));
                data.setPhoneNumber(cursor.getString(1));
                data.setReplyMessage(cursor.getString(2));
                replyLogsList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return replyLogsList;
    }

    /**
     * Only name and number are written; the database assigns the id.
     */
    void insertManualContact(ManualContact conData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", conData.getName());
        values.put("phone_number", conData.getPhoneNumber());
        db.insert("manually", null, values);
        db.close();
    }

    /**
     * Stores the number and message of one sent reply; the id field of logData is not written.
     */
    void insertReplyLog(AutoReplyProfile logData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("number", logData.getPhoneNumber());
        values.put("msg", logData.getReplyMessage());
        db.insert("replylog", null, values);
        db.close();
    }

    /**
     * Reads all hand-added contacts by column position: id, then name, then phone number. An empty
     * table yields an empty list.
     */
    public List getManualContacts() {
        List contactsList = new ArrayList();
        Cursor cursor = this.getWritableDatabase().rawQuery("SELECT  * FROM manually", null);
        if (cursor.moveToFirst()) {
            do {
                ManualContact data = new ManualContact();
                data.setId(Integer.parseInt(cursor.getString(0)));
                data.setName(cursor.getString(1));
                data.setPhoneNumber(cursor.getString(2));
                contactsList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactsList;
    }

    /**
     * Matches on id alone, so the passed object needs only its id set, as
     * DeleteContactClickListener does.
     */
    public void deleteManualContact(ManualContact contData) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("manually", "id = ?", new String[]{String.valueOf(contData.getId())});
        db.close();
    }

    public void deleteReplyLog(AutoReplyProfile logData) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("replylog", "id = ?", new String[]{String.valueOf(logData.getId())});
        db.close();
    }

    /**
     * Returns every profile with all seven columns filled, or an empty list when the table has
     * none.
     */
    public List getSettings() {
        List settingList = new ArrayList();
        Cursor cursor = this.getWritableDatabase().rawQuery("SELECT  * FROM setting", null);
        if (cursor.moveToFirst()) {
            do {
                AutoReplyProfile data = new AutoReplyProfile();
                data.setId(Integer.parseInt(cursor.getString(0)));
                data.setProfileName(cursor.getString(1));
                data.setAutoSms(cursor.getString(2));
                data.setAutoCall(cursor.getString(3));
                data.setReplyMessage(cursor.getString(4));
                data.setReplyList(cursor.getString(5));
                data.setStatus(cursor.getString(6));
                settingList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return settingList;
    }

    void insertSetting(AutoReplyProfile settingData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("profile_name", settingData.getProfileName());
        values.put("auto_sms", settingData.getAutoSms());
        values.put("auto_call", settingData.getAutoCall());
        values.put("reply_msg", settingData.getReplyMessage());
        values.put("reply_list", settingData.getReplyList());
        values.put("status", settingData.getStatus());
        db.insert("setting", null, values);
        db.close();
    }

    /**
     * Overwrites every setting column of the row whose id matches and returns how many rows
     * changed, 0 when no row has that id. A null field is written as NULL.
     */
    public int updateSetting(AutoReplyProfile settingData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("profile_name", settingData.getProfileName());
        values.put("auto_sms", settingData.getAutoSms());
        values.put("auto_call", settingData.getAutoCall());
        values.put("reply_msg", settingData.getReplyMessage());
        values.put("reply_list", settingData.getReplyList());
        values.put("status", settingData.getStatus());
        return db.update("setting", values, "id = ?", new String[]{String.valueOf(settingData.getId())});
    }

    public List getLatestSetting() {
        List settingData = new ArrayList();
        // Sorts by id descending and keeps one row, so the list holds the profile with the highest
        // id or is empty; e.g. ids 1, 2 and 5 give the profile with id 5.
        Cursor cursor = this.getWritableDatabase().rawQuery("SELECT  * FROM setting ORDER BY id DESC LIMIT 1", null);
        if (cursor.moveToFirst()) {
            do {
                AutoReplyProfile data = new AutoReplyProfile();
                data.setId(Integer.parseInt(cursor.getString(0)));
                data.setProfileName(cursor.getString(1));
                data.setAutoSms(cursor.getString(2));
                data.setAutoCall(cursor.getString(3));
                data.setReplyMessage(cursor.getString(4));
                data.setReplyList(cursor.getString(5));
                data.setStatus(cursor.getString(6));
                settingData.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return settingData;
    }

    public void deleteSetting(AutoReplyProfile settingData) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("setting", "id = ?", new String[]{String.valueOf(settingData.getId())});
        db.close();
    }

    public void onCreate(SQLiteDatabase db) {
        // The tables do not reference each other, so creation order does not matter.
        db.execSQL(this.replyLogTable);
        db.execSQL(this.manuallyTable);
        db.execSQL(this.settingTable);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All three tables are dropped and recreated empty, so every stored profile, log and
        // contact is lost on a version change.
        db.execSQL("DROP TABLE IF EXISTS replylog");
        db.execSQL("DROP TABLE IF EXISTS manually");
        db.execSQL("DROP TABLE IF EXISTS setting");
        onCreate(db);
    }
}
