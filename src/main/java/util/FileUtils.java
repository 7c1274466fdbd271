/*
 * Helpers for the duplicate scan: fileKey gives a content key that equal files share, and
 * extensionOf takes the text after the last dot.
 */
package util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FileUtils {
	/** The extension of each file key the duplicate scan has seen, and all the extensions seen. */
	public static final Map<String, String> extensionsByKey = new HashMap<>();
	public static final Set<String> extensions = new HashSet<>();

	/** The key that makes two files duplicates: a digest of their bytes; null when the file can't be read. */
	public static String fileKey(String path, Context context) {
		try (InputStream in = new FileInputStream(path)) {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the file, which stops the loop; the whole file is
			// hashed in 8 KB pieces.
			for (int read; (read = in.read(buffer)) > 0; )
				digest.update(buffer, 0, read);
			// Signum 1 reads the digest as a positive number. Leading zero digits are dropped,
			// which still gives equal files equal keys.
			return new BigInteger(1, digest.digest()).toString(16);
		} catch (Exception e) {
			return null;
		}
	}

	public static String extensionOf(String path) {
		// With no dot, lastIndexOf gives -1, so the whole path comes back; "a/b.txt" gives "txt".
		return path.substring(path.lastIndexOf('.') + 1);
	}
}
