package unnamed;

import java.util.Base64;

/**
 * Base64 (RFC 4648, with padding) through the JDK.
 */
public class Base64Codec {

	public byte[] encode(byte[] data) {
		return Base64.getEncoder().encode(data);
	}
}
