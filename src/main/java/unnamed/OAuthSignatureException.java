package unnamed;

/**
 * Signing failed; the cause says why.
 */
public class OAuthSignatureException extends Exception {

	public OAuthSignatureException(Exception cause) {
		super(cause);
	}
}
