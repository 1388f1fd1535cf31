// Stand-in for the phone's contacts provider, which Robolectric does not have: it serves the
// ContactsContract Phone rows (display name and number) that a test or run adds. Tests and runs
// that need contacts register it with Robolectric.setupContentProvider(PhoneContactsProvider.class,
// "com.android.contacts").
package stubs.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PhoneContactsProvider extends ContentProvider {

    private static final List<String[]> rows = new ArrayList<>();

    /** Adds a phone row; the rows last until clear(). */
    public static void add(String displayName, String number) {
        rows.add(new String[]{displayName, number});
    }

    public static void clear() {
        rows.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Answers id, display name and number for each row, sorted by display name when asked. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String[]> sorted = new ArrayList<>(rows);
        if (sortOrder != null && sortOrder.startsWith(Phone.DISPLAY_NAME)) {
            sorted.sort(Comparator.comparing((String[] row) -> row[0]));
        }
        // Projection, selection and selectionArgs are ignored and ids follow list position, unlike
        // the real contacts provider, which returns the requested columns, filters rows and keeps
        // stable ids.
        MatrixCursor cursor = new MatrixCursor(new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER});
        for (int i = 0; i < sorted.size(); i++) {
            cursor.addRow(new Object[]{i + 1, sorted.get(i)[0], sorted.get(i)[1]});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes throw here, while the real provider accepts them.
        throw new UnsupportedOperationException("read-only stand-in");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only stand-in");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only stand-in");
    }
}
