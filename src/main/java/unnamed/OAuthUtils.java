package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.logging.Logger;

/**
 * OAuth 1.0 text helpers: the percent-encoding of RFC 5849 (unreserved characters stay, all
 * else becomes %XX of its UTF-8 bytes), its decoding, and the header pair format.
 */
public class OAuthUtils {
	private static final Logger LOG = Logger.getLogger("OAuth");

	/**
	 * Null encodes as the empty string.
	 */
	public static String encode(String s) {
		if (s == null) {
			return "";
		}
		try {
			return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A")
					.replace("%7E", "~");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decode(String s) {
		try {
			return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A header pair, name="value", with the value percent-encoded.
	 */
	public static String formatParam(String name, String value) {
		return name + "=\"" + encode(value) + "\"";
	}

	public static void logDebug(String tag, String message) {
		LOG.fine(tag + ": " + message);
	}
}
