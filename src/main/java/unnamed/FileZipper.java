/*
 * Compresses the single file at path src into a new zip archive at dest, storing it under its base
 * name. Returns true once the archive is closed, and false after logging any exception.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileZipper {
	public static Boolean zipFile(String src, String dest){

		int BUFFER = 2048;

		Boolean success = false;

		try {	
			BufferedInputStream origin = null;
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(dest)));
			byte data[] = new byte[BUFFER];

			// With an empty src the archive is still created and closed with no entries, and true
			// is returned.
			if (src.length() > 0){
				FileInputStream fi = new FileInputStream(src);
				origin = new BufferedInputStream(fi, BUFFER);
				// The entry name is the part after the last slash, so /data/log.txt is stored as
				// log.txt.
				ZipEntry entry = new ZipEntry(src.substring(src.lastIndexOf("/") + 1));
				out.putNextEntry(entry);
				int count;
				while ((count = origin.read(data, 0, BUFFER)) != -1) {
					out.write(data, 0, count);
				}
				origin.close();
			}

			out.close();

			success = true;
		} catch (Exception e) {
			Log.e("OpenBack", "error: cp101 "+e.toString(), e);
		}

		return success;
	}
}
