/*
 * Turns a signature, request and parameters into an authorization header.
 */
package unnamed;

import java.io.Serializable;

public interface AuthorizationHeaderBuilder extends Serializable {
	
	public String buildHeader(String signature, OAuthRequest req, ParameterMap params);

}
