/*
 * Copies a prebuilt SQLite file from the app's assets into its databases directory when none
 * exists, then gives raw access through one static read/write handle. The expected order is
 * getInstance, ensureDatabaseCopied, openDatabase, and then insertRowOrThrow, clearTable, execute
 * or runQuery. Until openDatabase runs, the handle is null. The write methods surface SQLite
 * errors as exceptions rather than return codes.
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

public class MessagesDbHelper extends SQLiteOpenHelper {
    private static String databasePath = "";
    private static MessagesDbHelper instance;
    private static SQLiteDatabase database;
    private final Context context;

    private MessagesDbHelper(Context context) {
        // Passes version 2 to SQLiteOpenHelper; onCreate does nothing, so the schema comes only
        // from the copied asset.
        super(context, "ob_sdk_messages2.sqlite", null, 2);
        this.context = context;
        this.databasePath = "/data/data/" + context.getApplicationContext().getPackageName() + "/databases/";
    }

    /**
     * The first context passed wins; later calls return the same helper and ignore their argument.
     */
    public static synchronized MessagesDbHelper getInstance(Context context) {
        if(instance == null) {
            instance = new MessagesDbHelper(context);
        }

        return instance;
    }

    public void ensureDatabaseCopied() {
        if(!this.isDatabaseReady()) {
            // Lets SQLiteOpenHelper create an empty database and the databases directory, so the
            // FileOutputStream below has a folder to write into.
            this.getReadableDatabase();
            // The helper's connection is closed before the file under it is replaced.
            this.close();

            try {
                this.copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy leaves no file behind, so the next call copies again.
                this.context.deleteDatabase(this.databasePath + "ob_sdk_messages2.sqlite");
            }

        }
    }

    private boolean isDatabaseReady() {
        return this.databaseFileExists();
    }

    public boolean databaseFileExists() {
        File dbFile = new File(this.databasePath + "ob_sdk_messages2.sqlite");
        return dbFile.exists();
    }

    private void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = this.context.getAssets().open("ob_sdk_messages2.sqlite");
        String outFileName = this.databasePath + "ob_sdk_messages2.sqlite";
        OutputStream myOutput = null;
        try {
            myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];

            int length;
            // Stops when read returns -1; each pass writes only the bytes just read, so a short
            // final chunk is not padded.
            while((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            if (myOutput != null) myOutput.close();
            myInput.close();
        }
    }

    public void openDatabase() {
        String myPath = this.databasePath + "ob_sdk_messages2.sqlite";
        try {
            // Drops any earlier handle first, so repeated calls do not stack open connections.
            this.close();
        }
        catch(Exception ignored) {}

        // Opens without a create flag, so a missing file throws here instead of producing an empty
        // database.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public synchronized void close() {
        if(database != null) {
            database.close();
        }

        super.close();
    }

    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Reached only through SQLiteOpenHelper's own open calls, when a stored version below 2 is
     * found; failures in the delete or log are swallowed.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            this.context.deleteDatabase(databasePath + "ob_sdk_messages2.sqlite");
            Log.v("OpenBack", "DatabaseUpdate");
        } catch (Exception ignored) {
        }

    }

    public long insertRowOrThrow(String table, String nullColumnHack, ContentValues values) {
        // insertOrThrow raises SQLException on a constraint or other failure instead of returning
        // -1.
        return database.insertOrThrow(table, nullColumnHack, values);
    }

    public int clearTable(String table) {
        String where = "";
        // An empty where clause makes delete omit WHERE, so every row is removed and the count is
        // returned, 0 for an empty table.
        int rowsDeleted = database.delete(table, where, null);
        return rowsDeleted;
    }

    public void execute(String query) {
        // execSQL runs one statement that returns no rows and throws SQLException on error.
        database.execSQL(query);
    }

    public Cursor runQuery(String query, String[] selectionArgs) {
        // Placeholders in query are bound from selectionArgs in order; the caller must close the
        // returned Cursor.
        return database.rawQuery(query, selectionArgs);
    }
}
