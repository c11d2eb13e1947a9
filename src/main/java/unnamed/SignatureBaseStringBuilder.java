/*
 * Builds the OAuth signature base string for a request: the HTTP verb, the normalized URL and the
 * normalized parameters, with the last two encoded and all three joined by "&". Any failure while
 * building, such as a malformed URL, surfaces as an OAuthSignatureException.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public class SignatureBaseStringBuilder {

	private OAuthRequest request;
	private ParameterMap params;

	public SignatureBaseStringBuilder(OAuthRequest req, ParameterMap params) {
		this.request = req;
		this.params = params;
	}

	public String buildBaseString() throws OAuthSignatureException {

		String sbs;
		try {
			String normalizedUrl = normalizeUrl();
			String normalizedParams = normalizeParameters();
			sbs = request.getVerb() + '&' + OAuthUtils.encode(normalizedUrl) + '&'
					+ OAuthUtils.encode(normalizedParams);

		} catch (Exception e) {
			throw new OAuthSignatureException(e);
		}

		return sbs;
	}

	public String normalizeUrl() throws URISyntaxException {
		URI uri = new URI(request.getUrl());
		// A URL without a scheme or authority throws here, and buildBaseString reports that as
		// OAuthSignatureException; the raw path keeps its case and escapes.
		String scheme = uri.getScheme().toLowerCase();
		String authority = uri.getAuthority().toLowerCase();

		// An https URL on port 443 or an http URL on port 80 loses its port, while an https URL on
		// port 8080 keeps it.
		boolean dropPort = (scheme.equals("http") && uri.getPort() == 80)|| (scheme.equals("https") && uri.getPort() == 443);
		if (dropPort) {
			// find the last : in the authority
			int index = authority.lastIndexOf(":");
			if (index >= 0) {
				authority = authority.substring(0, index);
			}
		}

		String path = uri.getRawPath();
		if (path == null || path.length() <= 0) {
			path = "/";
		}

		return scheme + "://" + authority + path;
	}

	public String normalizeParameters() {
		if (params == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		int i = 0;
		// Keys come in the map's ascending order, and each is decoded because toQueryString
		// encodes it again before lookup.
		for (String k : params.keySet()) {
			// skipped keys do not advance the counter, so no "&" comes before the first pair
			if ("oauth_signature".equals(k)
					|| "realm".equals(k)) {
				continue;
			}

			if (i > 0) {
				sb.append("&");
			}
			sb.append(params.toQueryString(OAuthUtils.decode(k)));
			i++;
		}

		return sb.toString();
	}
}
