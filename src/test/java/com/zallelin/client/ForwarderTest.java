/*
 * Tests the local forwarder by opening a browser through BrowserTest.open for one exit address and
 * sending it raw proxy requests. Each test checks the returned text and, where useful, the
 * Driver's proxy log or the requests the backend recorded. Switching to a second address means
 * closing the browser and reopening it from that address's row.
 */
package com.zallelin.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The browser's local forwarder, driven the way the WebView drives it through the proxy override. */
@RunWith(RobolectricTestRunner.class)
public class ForwarderTest {

    @Test
    public void challengeThenSessionCredentialThroughHttpUpstream() throws Exception {
        Driver d = BrowserTest.open(Driver.DATA, "127.0.0.7");
        String answer = d.proxyGet("/v1/ip");
        // The log order matters: a 407 challenge comes first, then the app's auth answer, then the
        // retried request's 200.
        assertEquals(Arrays.asList("HTTP/1.1 407 Proxy Authentication Required", "auth: proceed p302", "HTTP/1.1 200 OK"), d.proxyLog);
        assertTrue(answer, answer.contains("\"ip\":\"127.0.0.7\""));
        String realm = (String) d.browser.get().proxyServer.state;
        // The realm comes from the proxy server's state, and the credential pairs the fixed user
        // name with the current session token.
        assertArrayEquals(new String[]{"p302", d.browser.get().sessionToken}, d.httpAuth(realm));
        // another realm gets nothing, and the app answers its own realm at most 20 times
        assertNull(d.httpAuth("standin"));
        // Counting the answer already logged during proxyGet and the one above, these 18 calls
        // bring the realm to 20 answers.
        for (int i = 2; i < 20; i++) {
            d.httpAuth(realm);
        }
        assertNull(d.httpAuth(realm));
    }

    @Test
    public void plainHttpThroughSocksUsesOriginForm() throws Exception {
        Driver d = BrowserTest.open(Driver.DATA, "127.0.0.8");
        String answer = d.proxyGet("/v1/ip");
        assertTrue(answer, answer.startsWith("HTTP/1.1 200 OK") && answer.contains("\"ip\":\"127.0.0.8\""));
        // The backend must have received the origin-form request line, not an absolute URL.
        assertTrue(d.backend.requests.contains("GET /v1/ip"));
    }

    @Test
    public void connectTunnelsThroughEachUpstreamKind() throws Exception {
        Driver d = BrowserTest.open(Driver.DATA, "127.0.0.7");
        // Dropping the scheme leaves the host:port authority that CONNECT expects.
        String target = d.backend.baseUrl().substring("http://".length());
        for (String ip : new String[]{"127.0.0.7", "127.0.0.8"}) {
            if (ip.equals("127.0.0.8")) {
                d.click("Close");
                d.clickIn(ip, "Open browser");
                d.systemBrowser();
            }
            // Clearing the log means the check below sees only this pass.
            d.proxyLog.clear();
            String answer = d.proxyExchange("CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n", target, "/v1/ip");
            assertTrue(d.proxyLog.toString(), d.proxyLog.contains("HTTP/1.1 200 Connection established"));
            assertTrue(answer, answer.contains("\"ip\":\"" + ip + "\""));
        }
    }

    @Test
    public void failuresAnswer502Or400WithReason() throws Exception {
        // A proxy_password that differs from the password makes upstream authentication fail, and
        // the reason is cached.
        Driver d = BrowserTest.open(BrowserTest.data("\"password\": \"pw-1001\"", "\"password\": \"pw-1001\", \"proxy_password\": \"other\""), "127.0.0.7");
        String answer = d.proxyGet("/v1/ip");
        assertTrue(answer, answer.startsWith("HTTP/1.1 502 Bad Gateway") && answer.contains("X-P302-Error: auth"));
        assertEquals("auth", d.browser.get().cachedState.getFirst());
        // Port 70000 is above 65535, so the target is rejected as a bad request.
        answer = d.proxyExchange("CONNECT 127.0.0.1:70000 HTTP/1.1\r\nHost: 127.0.0.1:70000\r\n", null, null);
        assertTrue(answer, answer.startsWith("HTTP/1.1 400 Bad Request") && answer.contains("X-P302-Error: other"));
        d.click("Close");
        d.clickIn("127.0.0.8", "Open browser");
        d.systemBrowser();
        // Nothing is expected to listen on loopback port 1, so the connection is refused.
        answer = d.proxyExchange("CONNECT 127.0.0.1:1 HTTP/1.1\r\nHost: 127.0.0.1:1\r\n", null, null);
        assertTrue(answer, answer.startsWith("HTTP/1.1 502 Bad Gateway") && answer.contains("X-P302-Error: refused"));
    }
}
