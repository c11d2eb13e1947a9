/*
 * Base type for request signers: it holds the consumer key and secret and leaves the algorithm
 * name and the signing of a request and its parameters to subclasses. It gives subclasses a helper
 * that turns signature bytes into Base64 text through a codec, and that codec is rebuilt after
 * deserialization.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public abstract class AbstractSignatureMethod implements Serializable {

	private String consumerKey;
	private String consumerSecret;
	private transient Base64Codec codec = new Base64Codec();
	
	public String getConsumerKey() {
		return consumerKey;
	}

	public String getConsumerSecret() {
		return consumerSecret;
	}

	public abstract String getName();

	public void setConsumerKey(String key) {
		this.consumerKey = key;
	}

	public void setConsumerSecret(String secret) {
		this.consumerSecret = secret;
	}
	
	public abstract String sign(OAuthRequest req, ParameterMap params) throws OAuthSignatureException;

	/**
	 * The codec is not serialized: a deserialized signer makes its own.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		codec = new Base64Codec();
	}

	/**
	 * The codec's output bytes become a String through the platform default charset.
	 */
	protected String toBase64String(byte[] sigBytes) {
		byte[] encoded = codec.encode(sigBytes);
		return new String(encoded);
	}

}
