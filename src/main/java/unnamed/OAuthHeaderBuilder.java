/*
 * Builds an OAuth Authorization header from the parameter map. It adds realm, token, callback and
 * verifier when present, then the consumer key, version, signature method, timestamp and nonce,
 * and finally the given signature, joined by ", ". The header is set on the request and also
 * returned.
 */
package unnamed;

public class OAuthHeaderBuilder implements AuthorizationHeaderBuilder {
	
	public String buildHeader(String signature, OAuthRequest req, ParameterMap params) {
		StringBuilder builder = new StringBuilder();
		builder.append("OAuth ");
		if (params.containsKey("realm")) {
			builder.append(params.toHeaderPair("realm"));
			builder.append(", ");
		}
		
		if (params.containsKey("oauth_token")) {
			builder.append(params.toHeaderPair("oauth_token"));
			builder.append(", ");
		} 
		
		if (params.containsKey("oauth_callback")) {
			builder.append(params.toHeaderPair("oauth_callback"));
			builder.append(", ");
		}
		
		if (params.containsKey("oauth_verifier")) {
			builder.append(params.toHeaderPair("oauth_verifier"));
			builder.append(", ");
		}
		
		// These five pairs are appended without a presence check, so the map must already hold
		// each of them.
		builder.append(params.toHeaderPair("oauth_consumer_key"));
		builder.append(", ");
		builder.append(params.toHeaderPair("oauth_version"));
		builder.append(", ");
		builder.append(params.toHeaderPair("oauth_signature_method"));
		builder.append(", ");
		builder.append(params.toHeaderPair("oauth_timestamp"));
		builder.append(", ");
		builder.append(params.toHeaderPair("oauth_nonce"));
		builder.append(", ");
		builder.append(OAuthUtils.formatParam("oauth_signature", signature));
		
		String header = builder.toString();
		req.setHeader("Authorization", header);
		
		return header;
	}

}
