/*
 * Keeps one read/write SQLite database that ships in the app's assets and is copied into the app's
 * databases directory on first use. Callers get the single shared helper from getInstance, then
 * call ensureDatabaseCopied, then openDatabase, and only after that the row and query methods.
 * Those methods all go through the static database handle. Both openDatabase and close reset that
 * handle, so a second openDatabase replaces the earlier connection.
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

public class MessagesDataDbHelper extends SQLiteOpenHelper {
    /**
     * Static, yet assigned by the constructor; under the singleton that happens once, yielding the
     * app's databases directory with a trailing slash.
     */
    private static String databasePath = "";
    private static MessagesDataDbHelper instance;
    private static SQLiteDatabase database;
    private final Context context;

    private MessagesDataDbHelper(Context context) {
        // Passes version 1 to SQLiteOpenHelper; onCreate is empty, so the schema comes only from
        // the asset copy.
        super(context, "ob_sdk_messages_data2.sqlite", null, 1);
        this.context = context;
        this.databasePath = "/data/data/" + context.getApplicationContext().getPackageName() + "/databases/";
    }

    /**
     * Synchronized lazy singleton: only the first caller's context is kept, and later context
     * arguments are ignored.
     */
    public static synchronized MessagesDataDbHelper getInstance(Context context) {
        if(instance == null) {
            instance = new MessagesDataDbHelper(context);
        }

        return instance;
    }

    public void ensureDatabaseCopied() {
        if(!this.isDatabaseReady()) {
            // With no file yet, SQLiteOpenHelper creates an empty database, and with it the
            // databases directory that the copy writes into.
            this.getReadableDatabase();
            // The helper's connection is closed before the file under it is replaced.
            this.close();

            try {
                this.copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy leaves no file behind, so the next call copies again.
                this.context.deleteDatabase(this.databasePath + "ob_sdk_messages_data2.sqlite");
            }

        }
    }

    private boolean isDatabaseReady() {
        return this.databaseFileExists();
    }

    public boolean databaseFileExists() {
        File dbFile = new File(this.databasePath + "ob_sdk_messages_data2.sqlite");
        return dbFile.exists();
    }

    private void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = this.context.getAssets().open("ob_sdk_messages_data2.sqlite");
        String outFileName = this.databasePath + "ob_sdk_messages_data2.sqlite";
        OutputStream myOutput = null;
        try {
            myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];

            int length;
            // read returns -1 at end of stream, which ends the loop; chunks of up to 1 KB
            // overwrite any earlier file at that path.
            while((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            // If opening the output fails, myOutput stays null and only the input is closed.
            if (myOutput != null) myOutput.close();
            myInput.close();
        }
    }

    public void openDatabase() {
        String myPath = this.databasePath + "ob_sdk_messages_data2.sqlite";

        // Any earlier handle is closed first, and a failure in that close is ignored so the open
        // still runs.
        try { this.close(); } catch(Exception ignored) {}
        // The row and query methods below need this call first; until
        // then the shared handle is null.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes the shared handle, then the helper's own connection; the static field still points at
     * the closed handle until openDatabase replaces it.
     */
    public synchronized void close() {
        if(database != null) {
            database.close();
        }

        super.close();
    }

    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Runs only when SQLiteOpenHelper's getReadableDatabase or getWritableDatabase finds an older
     * stored version; openDatabase opens the file directly and skips this check.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            this.context.deleteDatabase(this.databasePath + "ob_sdk_messages_data2.sqlite");
            Log.v("OpenBack", "DatabaseUpdate");
        } catch (Exception ignored) {
        }

    }

    public long insertRow(String table, String nullColumnHack, ContentValues values) {
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return database.insert(table, nullColumnHack, values);
    }

    public int updateRows(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int deleteRows(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    /**
     * The returned Cursor stays open until the caller closes it.
     */
    public Cursor runQuery(String query, String[] selectionArgs) {
        return database.rawQuery(query, selectionArgs);
    }

}
