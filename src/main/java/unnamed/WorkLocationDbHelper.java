/*
 * Provides one read/write SQLite database for work-location data, seeded by copying a prebuilt
 * file from the app's assets into the databases directory when no file is there yet. A caller gets
 * the singleton, calls ensureDatabaseCopied and then openDatabase, which sets the static handle
 * that insertRow, updateRows, deleteRows and runQuery use. Calling any of those four before
 * openDatabase dereferences a null handle. close releases both that handle and the helper's own
 * connection.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WorkLocationDbHelper extends SQLiteOpenHelper {
    /**
     * Static but set in the constructor; it ends with a slash so the file name can be appended
     * directly.
     */
    private static String databasePath = "";
    private static WorkLocationDbHelper instance;
    private static SQLiteDatabase database;
    private final Context context;

    private WorkLocationDbHelper(Context context) {
        // Version 1 is passed to SQLiteOpenHelper, and onCreate is empty, so tables come from the
        // asset file only.
        super(context, "ob_sdk_home_work_location2.sqlite", null, 1);
        this.context = context;
        this.databasePath = "/data/data/" + context.getApplicationContext().getPackageName() + "/databases/";
    }

    /**
     * Synchronized so that concurrent first calls build one helper; the context from the first
     * call is the one kept.
     */
    public static synchronized WorkLocationDbHelper getInstance(Context context) {
        if(instance == null) {
            instance = new WorkLocationDbHelper(context);
        }

        return instance;
    }

    public void ensureDatabaseCopied() {
        if(!this.isDatabaseReady()) {
            // Creates the databases directory and an empty file via SQLiteOpenHelper, which the
            // copy then overwrites.
            this.getReadableDatabase();
            // The helper's connection is closed before the file under it is replaced.
            this.close();

            try {
                this.copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy leaves no file behind, so the next call copies again.
                this.context.deleteDatabase(this.databasePath + "ob_sdk_home_work_location2.sqlite");
            }

        }
    }

    private boolean isDatabaseReady() {
        return this.databaseFileExists();
    }

    public boolean databaseFileExists() {
        File dbFile = new File(this.databasePath + "ob_sdk_home_work_location2.sqlite");
        return dbFile.exists();
    }

    private void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = this.context.getAssets().open("ob_sdk_home_work_location2.sqlite");
        String outFileName = this.databasePath + "ob_sdk_home_work_location2.sqlite";
        OutputStream myOutput = null;
        try {
            myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];

            int length;
            // Copies in chunks of up to 1 KB until read returns -1; FileOutputStream truncates
            // first, so no old bytes survive past the new length.
            while((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            // Output is closed before input, and a null myOutput means the FileOutputStream
            // constructor failed, so only the asset stream is closed.
            if (myOutput != null) myOutput.close();
            myInput.close();
        }
    }

    public void openDatabase() {
        String myPath = this.databasePath + "ob_sdk_home_work_location2.sqlite";
        try {
            // Releases any earlier handle so the new open does not leave the old connection
            // behind; errors from that close are ignored.
            this.close();
        }
        catch(Exception ignored) {}

        // This throws if the file is missing.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public synchronized void close() {
        if(database != null) {
            // The static handle is closed but not cleared, so it refers to a closed database until
            // the next openDatabase.
            database.close();
        }

        super.close();
    }

    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Only SQLiteOpenHelper's getReadableDatabase or getWritableDatabase can trigger this, on an
     * older stored version; exceptions are swallowed.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            this.context.deleteDatabase(this.databasePath + "ob_sdk_home_work_location2.sqlite");
            Log.v("OpenBack", "DatabaseUpdate");
        } catch (Exception ignored) {
        }

    }

    public long insertRow(String table, String nullColumnHack, ContentValues values) {
        // Yields the new row id, or -1 if the insert fails.
        return database.insert(table, nullColumnHack, values);
    }

    public int updateRows(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns how many rows matched whereClause and were changed; a null whereClause updates
        // every row.
        return database.update(table, values, whereClause, whereArgs);
    }

    public int deleteRows(String table, String whereClause, String[] whereArgs) {
        // Returns the number of rows removed.
        return database.delete(table, whereClause, whereArgs);
    }

    public Cursor runQuery(String query, String[] selectionArgs) {
        // The caller owns the returned Cursor and must close it.
        return database.rawQuery(query, selectionArgs);
    }

}
