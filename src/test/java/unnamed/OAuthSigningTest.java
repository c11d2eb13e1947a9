/*
 * Tests for OAuth 1.0 signing and parameter encoding. The stub Request fixes the verb to POST, the
 * URL to a mixed-case https address with a default port and a query, and an empty body, while
 * catching the headers set on it. The main test builds the signature base string, checks the
 * HMAC-SHA1 signature against one computed independently with javax.crypto, confirms that a
 * serialized copy of the signer signs the same, and checks the Authorization header. The remaining
 * tests cover how ParameterMap percent-encodes names and values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.InputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OAuthSigningTest {

    /**
     * The headers map captures the Authorization header that the header builder writes onto the
     * request.
     */
    static class Request implements OAuthRequest {
        final Map<String, String> headers = new HashMap<>();

        public String getVerb() { return "POST"; }
        public String getHeader(String k) { return headers.get(k); }
        public void setHeader(String k, String v) { headers.put(k, v); }
        public String getUrl() { return "HTTPS://Api.Example.com:443/r?x=1"; }
        public String getBody() { return null; }
        public InputStream getBodyStream() { return null; }
        public Object getPayload() { return null; }
    }

    @Test
    public void signsTheBaseStringAndBuildsTheHeader() throws Exception {
        ParameterMap params = new ParameterMap();
        // oauth_signature is left out of the base string, and "a b" is encoded to a%20b here and
        // then encoded again to a%2520b in the base string.
        params.addPairs(new String[] {"oauth_consumer_key", "key", "oauth_nonce", "n1",
                "oauth_signature_method", "HMAC-SHA1", "oauth_timestamp", "100", "oauth_version", "1.0",
                "status", "a b", "oauth_signature", "old"}, true);
        Request request = new Request();
        HmacSha1Signer signer = new HmacSha1Signer();
        signer.setConsumerKey("key");
        signer.setConsumerSecret("s&t");

        // Parameters appear sorted by name and are joined with encoded = and & signs.
        String baseString = "POST&https%3A%2F%2Fapi.example.com%2Fr&oauth_consumer_key%3Dkey%26oauth_nonce%3Dn1"
                + "%26oauth_signature_method%3DHMAC-SHA1%26oauth_timestamp%3D100%26oauth_version%3D1.0"
                + "%26status%3Da%2520b";
        assertEquals(baseString, new SignatureBaseStringBuilder(request, params).buildBaseString());
        Mac mac = Mac.getInstance("HmacSHA1");
        // keyed with the consumer secret and the (empty) token secret
        mac.init(new SecretKeySpec("s%26t&".getBytes("UTF-8"), "HmacSHA1"));
        // The & inside the secret is encoded to %26 before it is joined to the empty token secret.
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes("UTF-8")));
        String signature = signer.sign(request, params);
        assertEquals(expected, signature);
        // a signer that was serialized signs the same
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(bytes).writeObject(signer);
        HmacSha1Signer copy = (HmacSha1Signer) new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(expected, copy.sign(request, params));

        String header = new OAuthHeaderBuilder().buildHeader(signature, request, params);
        // The header lists the oauth parameters in this fixed order and percent-encodes the
        // signature. Building it also sets the Authorization header on the request.
        assertEquals("OAuth oauth_consumer_key=\"key\", oauth_version=\"1.0\", oauth_signature_method=\"HMAC-SHA1\", "
                + "oauth_timestamp=\"100\", oauth_nonce=\"n1\", oauth_signature=\"" + OAuthUtils.encode(expected)
                + "\"", header);
        assertEquals(header, request.getHeader("Authorization"));
    }

    @Test
    public void parameterMapPercentEncodesNamesAndValues() {
        ParameterMap params = new ParameterMap();
        // With encoding on, space becomes %20, + becomes %2B, * becomes %2A, ~ stays as it is, and
        // é becomes its UTF-8 bytes %C3%A9.
        params.addValue("a b", "c+d*~é", true);
        params.addValue("a b", "1", true);
        // The values under one name are listed in sorted order of their encoded form, so "1" comes
        // before "c%2B...".
        assertEquals("a%20b=1&a%20b=c%2Bd%2A~%C3%A9", params.toQueryString("a b"));
        // Values are stored under the encoded name, and decoding the last value gives back the
        // original text.
        assertEquals("c+d*~é", OAuthUtils.decode(params.getValues("a%20b").last()));
        params.addValue("plain", "x y");
        // Without the flag, neither the name nor the value is encoded.
        assertEquals("plain=x y", params.toQueryString("plain"));
    }

    @Test
    public void aNameThatNeedsEncodingKeepsItsValueInTheBaseString() throws Exception {
        ParameterMap params = new ParameterMap();
        params.addPairs(new String[] {"file name", "ö.jpg"}, true);
        // Both the name and the value are encoded twice: a space becomes %2520 and ö becomes
        // %25C3%25B6.
        assertEquals("POST&https%3A%2F%2Fapi.example.com%2Fr&file%2520name%3D%25C3%25B6.jpg",
                new SignatureBaseStringBuilder(new Request(), params).buildBaseString());
    }
}
