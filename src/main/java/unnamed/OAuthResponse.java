/*
 * Abstraction over an HTTP response: body stream, status code, message and payload.
 */
package unnamed;

import java.io.InputStream;

public interface OAuthResponse {
	
	public InputStream getBodyStream();

	public int getCode();
	
	public String getMessage();

	public Object getPayload();
}
