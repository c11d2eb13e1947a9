/*
 * Reads typed values from the current row of an Android Cursor and falls back to a caller-given
 * default instead of throwing. Each type has three entry points. The name-only overload supplies a
 * fixed default (false, 0 or the empty string). The name-plus-default overload resolves the column
 * with getColumnIndex and delegates to the ByIndex method, which does the actual read. A ByIndex
 * method returns the stored value only when the column exists, is not SQL NULL and has exactly the
 * expected storage type; otherwise, or on any exception, it returns the default.
 */
package unnamed;

import android.database.Cursor;

public class CursorUtils {

    public static boolean getBoolean(
            Cursor cursor,
            String columnName) {
        return getBoolean(cursor, columnName, false);
    }

    public static boolean getBoolean(
            Cursor cursor,
            String columnName,
            boolean defaultValue) {

        boolean result = defaultValue;

        // A null cursor returns the default without calling getColumnIndex; an unknown column name
        // becomes index -1, which the ByIndex guard turns into the default.
        if(cursor != null) {
            result = getBooleanByIndex(cursor,
                    cursor.getColumnIndex(columnName),
                    defaultValue);
        }

        return result;
    }

    public static boolean getBooleanByIndex(
            Cursor cursor,
            int colIndex,
            boolean defaultValue) {

        boolean result = defaultValue;

        try {
            if (cursor != null && colIndex != -1 && !cursor.isNull(colIndex)) {

                // Integers map to true when nonzero: 2 gives true and 0 gives false. FLOAT and
                // BLOB columns fall through and keep the default.
                if(cursor.getType(colIndex) == Cursor.FIELD_TYPE_INTEGER) {

                    result = cursor.getInt(colIndex) != 0;
                }
                else if(cursor.getType(colIndex) == Cursor.FIELD_TYPE_STRING) {

                    // Strings are lowercased and tested by their first letter only, so "Yes" and
                    // "TRUE" give true, while "no", "1" and the empty string give false.
                    String value = cursor.getString(colIndex).toLowerCase();
                    result = value.startsWith("t") || value.startsWith("y");
                }
            }
        }
        catch(Exception ex) {

            // Catching Exception also covers a cursor that is not positioned on a row, so callers
            // get the default rather than a crash.
            result = defaultValue;
        }

        return result;
    }

    public static int getInt(
            Cursor cursor,
            String columnName) {
        return getInt(cursor, columnName, 0);
    }

    public static int getInt(
            Cursor cursor,
            String columnName,
            int defaultValue) {

        int result = defaultValue;

        if(cursor != null) {
            result = getIntByIndex(cursor,
                    cursor.getColumnIndex(columnName),
                    defaultValue);
        }

        return result;
    }

    public static int getIntByIndex(
            Cursor cursor,
            int colIndex,
            int defaultValue) {

        int result = defaultValue;

        try {
            if (cursor != null && colIndex != -1 && !cursor.isNull(colIndex)) {

                // Only INTEGER storage is read: a TEXT "5" or a FLOAT 5.0 leaves the default in
                // place, with no conversion.
                if(cursor.getType(colIndex) == Cursor.FIELD_TYPE_INTEGER) {

                    result = cursor.getInt(colIndex);
                }
            }
        }
        catch(Exception ex) {

            result = defaultValue;
        }

        return result;
    }



    public static long getLong(
            Cursor cursor,
            String columnName) {
        return getLong(cursor, columnName, 0);
    }

    public static long getLong(
            Cursor cursor,
            String columnName,
            long defaultValue) {

        long result = defaultValue;

        if(cursor != null) {
            result = getLongByIndex(cursor,
                    cursor.getColumnIndex(columnName),
                    defaultValue);
        }

        return result;
    }

    public static long getLongByIndex(
            Cursor cursor,
            int colIndex,
            long defaultValue) {

        long result = defaultValue;

        try {
            if (cursor != null && colIndex != -1 && !cursor.isNull(colIndex)) {

                if(cursor.getType(colIndex) == Cursor.FIELD_TYPE_INTEGER) {

                    // Same INTEGER-only rule as getIntByIndex, but read as a long so that 64-bit
                    // values are kept whole.
                    result = cursor.getLong(colIndex);
                }
            }
        }
        catch(Exception ex) {

            result = defaultValue;
        }

        return result;
    }



    public static float getFloat(
            Cursor cursor,
            String columnName) {

        return getFloat(cursor, columnName, 0);
    }

    public static float getFloat(
            Cursor cursor,
            String columnName,
            float defaultValue) {

        float result = defaultValue;

        if(cursor != null) {
            result = getFloatByIndex(cursor,
                    cursor.getColumnIndex(columnName),
                    defaultValue);
        }

        return result;
    }

    public static float getFloatByIndex(
            Cursor cursor,
            int colIndex,
            float defaultValue) {

        float result = defaultValue;

        try {
            if (cursor != null && colIndex != -1 && !cursor.isNull(colIndex)) {

                // An INTEGER column holding 3 does not match FIELD_TYPE_FLOAT, so the default
                // comes back rather than 3.0.
                if(cursor.getType(colIndex) == Cursor.FIELD_TYPE_FLOAT) {

                    result = cursor.getFloat(colIndex);
                }
            }
        }
        catch(Exception ex) {

            result = defaultValue;
        }

        return result;
    }



    public static String getString(
            Cursor cursor,
            String columnName) {

        // This overload returns either the empty string or a non-null stored string, so its result
        // needs no null check.
        return getString(cursor, columnName, "");
    }

    public static String getString(
            Cursor cursor,
            String columnName,
            String defaultValue) {

        String result = defaultValue;

        if(cursor != null) {
            result = getStringByIndex(cursor,
                    cursor.getColumnIndex(columnName),
                    defaultValue);
        }

        return result;
    }

    public static String getStringByIndex(
            Cursor cursor,
            int colIndex,
            String defaultValue) {

        String result = defaultValue;

        try {
            if (cursor != null && colIndex != -1 && !cursor.isNull(colIndex)) {

                if(cursor.getType(colIndex) == Cursor.FIELD_TYPE_STRING) {

                    // TEXT only: an INTEGER 42 is not turned into "42", and the default is
                    // returned instead.
                    result = cursor.getString(colIndex);
                }
            }
        }
        catch(Exception ex) {

            result = defaultValue;
        }

        return result;
    }
}
