/*
 * Abstraction over an HTTP request that signers read and header builders add a header to.
 */
package unnamed;

import java.io.InputStream;

public  interface OAuthRequest {
	
	public String getVerb();
	
	public String getHeader(String k);

	public void setHeader(String k, String v);

	public String getUrl();

	public String getBody();

	public InputStream getBodyStream();

	public Object getPayload();
}
