// Stand-in for the phone's media store (the MediaStore.Images provider and its media scanner),
// which Robolectric does not have. Rows live in an in-memory SQLite table with the columns that
// the app reads; the app's own projections, selections and sort orders run on it as given. An
// insert needs only DATA, the path of an image file on disk: the other columns are taken from the
// file. A media-scanner broadcast for a file inserts that file, and so does the platform's
// "scan_file" call, which turns a camera's file:// output into a content URI that openFile serves.
// The host (the start command and the tests) registers it under the authority "media".
package host;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + Media._ID + " INTEGER PRIMARY KEY, "
                        + Media.DATA + " TEXT, " + Media.TITLE + " TEXT, " + Media.BUCKET_ID + " TEXT, "
                        + Media.BUCKET_DISPLAY_NAME + " TEXT, " + Media.DATE_TAKEN + " INTEGER, "
                        + Media.DATE_ADDED + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        IntentFilter scan = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ContentValues values = new ContentValues();
                values.put(Media.DATA, intent.getData().getPath());
                insert(Media.EXTERNAL_CONTENT_URI, values);
            }
        }, scan);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE);
        // The uri is ignored; the media store would keep only the image a URI's id names.
        return builder.query(helper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(values.getAsString(Media.DATA));
        File folder = file.getParentFile();
        String name = file.getName();
        ContentValues row = new ContentValues(values);
        row.put(Media.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put(Media.BUCKET_ID, String.valueOf(folder.getAbsolutePath().toLowerCase().hashCode()));
        row.put(Media.BUCKET_DISPLAY_NAME, folder.getName());
        if (!row.containsKey(Media.DATE_TAKEN)) row.put(Media.DATE_TAKEN, file.lastModified());
        if (!row.containsKey(Media.DATE_ADDED)) row.put(Media.DATE_ADDED, file.lastModified() / 1000);
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(TABLE, null, row));
    }

    @Override
    public Bundle call(String method, String path, Bundle extras) {
        ContentValues values = new ContentValues();
        values.put(Media.DATA, path);
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, insert(Media.EXTERNAL_CONTENT_URI, values));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{Media.DATA}, Media._ID + " = ?", new String[]{uri.getLastPathSegment()}, null)) {
            if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No row changes and 0 comes back, as from delete below; the media store changes matching
        // rows.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // The media store gives each image its own type, such as image/jpeg.
        return "image/*";
    }
}
