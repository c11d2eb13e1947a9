package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Signer extends AbstractSignatureMethod {

	public String getName() {
		return "HMAC-SHA1";
	}

	/**
	 * Crypto and charset failures are both wrapped in OAuthSignatureException.
	 */
	public String sign(OAuthRequest req, ParameterMap params) throws OAuthSignatureException {
		try {
			// The HMAC key is the encoded consumer secret and the encoded token secret, joined by
			// "&"; this signer has no token, so its secret is empty.
			byte[] signingKeyBytes = (OAuthUtils.encode(getConsumerSecret()) + "&").getBytes("UTF-8");
			SecretKeySpec key = new SecretKeySpec(signingKeyBytes, "HmacSHA1");
			Mac hMac = Mac.getInstance("HmacSHA1");
			hMac.init(key);
			
			String sbs = new SignatureBaseStringBuilder(req, params).buildBaseString();
			OAuthUtils.logDebug("SBS", sbs);
			
			byte[] sigBytes = hMac.doFinal(sbs.getBytes("UTF-8"));
			// Drops any whitespace around the Base64 text before returning it.
			return toBase64String(sigBytes).trim();
		} catch (GeneralSecurityException e) {
			throw new OAuthSignatureException(e);
		} catch (UnsupportedEncodingException e) {
			throw new OAuthSignatureException(e);
		} 
	}
	
}
