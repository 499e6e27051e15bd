/*
 * Drives the launched app through Driver against its backend. Each test clicks Sign in, follows
 * the page the app opened in the system browser, and waits for an IP row, which means the code
 * exchange and the list load both succeeded. The backend's request and grant logs show how many
 * /token calls were made and with which grant types. The view model's token manager and prefs show
 * what was stored and whether a pending authorization remains. Failure paths (refused consent, no
 * callback, a backend that does not answer, a tampered or stale pending sign-in) must show their
 * message and leave the Sign in button usable.
 */
package com.zallelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ProxyViewModel;
import unnamed.UiTree;

/** Sign in (OAuth with PKCE in a Custom Tab), refused consent, sign out, and the session's token refresh and end. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Text shown when the callback's state does not match or the pending sign-in is too old.
     */
    private static final String EXPIRED = "The sign-in expired. Please try again.";
    private Driver d;

    @Before
    public void setUp() throws Exception {
        d = Driver.forTest(Driver.DATA);
        d.launch();
    }

    /**
     * The view model is read through the current main activity's application, so after d.restart()
     * it is the new instance.
     */
    private ProxyViewModel vm() {
        return ((P302App) d.main.get().getApplication()).repository();
    }

    private void signIn() {
        d.click("Sign in");
        d.systemBrowser();
        d.waitFor("127.0.0.7");
    }

    /**
     * Counts exact "POST /token" lines, so both the code exchange and each refresh count.
     */
    private long tokenCalls() {
        return d.backend.requests.stream().filter("POST /token"::equals).count();
    }

    /** The sign-in and sign-out events the app holds: name, then its props as key:value. */
    private List<String> signInEvents() {
        // Props such as {"result":"fail","code":"cancelled"} lose braces and quotes, and commas
        // become spaces. That gives "client_sign_in_result result:fail code:cancelled". An event
        // without props is just its name after trim.
        return d.pendingEvents().stream().filter(e -> e.optString("name").startsWith("client_sign_"))
                .map(e -> (e.optString("name") + " " + e.optString("props").replaceAll("[{}\"]", "")
                        .replace(',', ' ')).trim())
                .collect(Collectors.toList());
    }

    @Test
    public void signInOpensTheAuthorizePageAndLoadsTheIps() {
        d.click("Sign in");
        String url = d.systemBrowser();
        assertTrue(url, url.startsWith(d.backend.baseUrl() + "/authorize?response_type=code&"));
        assertTrue(url, url.contains("&code_challenge_method=S256&"));
        d.waitFor("127.0.0.8");
        assertEquals(1, tokenCalls());
        String refresh = vm().tokenManager.tokens.current();
        assertNotNull(refresh);
        // Whatever prefs hold under auth.refresh_token, it is not the in-memory refresh token as
        // it stands.
        assertNotEquals(refresh, vm().prefs.sharedPreferences.getString("auth.refresh_token", null));
        // A successful callback clears the pending authorization.
        assertNull(vm().tokenManager.pendingAuthorization());
    }

    @Test
    public void refusedConsentShowsCancelledAndTheButtonWorksAgain() {
        // The backend refuses consent: no /token call is made and no token is stored. The closing
        // signIn() then proves a normal sign-in still works.
        d.backend.refuseConsent = true;
        d.click("Sign in");
        d.systemBrowser();
        d.waitFor("Sign-in was cancelled.");
        assertEquals(0, tokenCalls());
        assertNull(vm().tokenManager.tokens.current());
        signIn();
    }

    @Test
    public void signOutFromTheMeTabClearsTheSession() {
        signIn();
        d.click("Me");
        d.click("Sign out");
        d.waitFor("Sign out on this device? Your IPs stay in your account.");
        d.clickInDialog("Sign out");
        d.waitFor("Sign in");
        assertNull(vm().tokenManager.tokens.current());
        assertNull(vm().tokenManager.cachedToken);
        // Sign out also removes the stored client id.
        assertNull(vm().prefs.sharedPreferences.getString("auth.client_id", null));
        assertEquals(List.of("client_sign_in_start method:console_consent", "client_sign_in_result result:ok", "client_sign_out"), signInEvents());
    }

    @Test
    public void restartStaysSignedInThroughARefresh() {
        signIn();
        d.restart();
        d.waitFor("127.0.0.7");
        // The refresh after the restart runs in the background, so the test waits for a second
        // grant before comparing the list.
        d.until(() -> d.backend.grants.size() >= 2, d.backend.grants);
        // The grants are a code exchange and then a refresh, so the restart kept the session
        // through its refresh token instead of signing in again.
        assertEquals(List.of("authorization_code", "refresh_token"), d.backend.grants);
        assertNull(d.find("Sign in"));
    }

    /**
     * Coming back without a callback fails the pending sign-in: "cancelled" after the custom-scheme redirect; after
     * the https App-Link redirect (the system reports the link verified) "not back", and the next sign-in goes back
     * to the custom scheme.
     */
    @Test
    public void returningWithoutACallbackShowsCancelledOrNotBack() {
        d.click("Sign in");
        d.returnWithoutCallback();
        d.waitFor("Sign-in was cancelled.");
        assertEquals(List.of("client_sign_in_start method:console_consent", "client_sign_in_result result:fail code:cancelled"), signInEvents());
        // From here the system reports the App Link verified, so the next sign-in uses the https
        // redirect. When it fails it says "not back", and the third sign-in falls back to the
        // custom-scheme redirect_uri.
        d.verifyAppLink();
        d.click("Sign in");
        d.returnWithoutCallback();
        d.waitFor("The browser did not return to the app.");
        d.click("Sign in");
        assertTrue(d.systemBrowser().contains("redirect_uri=com.relaynet.client"));
        d.waitFor("127.0.0.7");
    }
    @Test
    public void unansweredBackendShowsTheNetworkErrorAndTheButtonWorksAgain() {
        // The backend stops answering sign-in, the network-error message and event follow, and
        // once it is back a normal sign-in succeeds.
        d.backend.authDown = true;
        d.click("Sign in");
        d.systemBrowser();
        d.waitFor("Network error. Check your connection and try again.");
        assertEquals(List.of("client_sign_in_start method:console_consent", "client_sign_in_result result:fail code:network"), signInEvents());
        d.backend.authDown = false;
        signIn();
    }

    @Test
    public void expiredAccessTokenIsRefreshedWithRotation() {
        signIn();
        String before = vm().tokenManager.tokens.current();
        // With the access token expired, pull-to-refresh makes the client refresh. Two /token
        // calls (the code exchange plus one refresh) and a new refresh token show the token was
        // rotated.
        d.backend.expireAccessTokens();
        UiTree.refresh(d.find("127.0.0.7"));
        IpsTabTest.event(d, "client_ip_list_view", 2); // the refreshed list came back
        assertEquals(2, tokenCalls());
        assertNotNull(vm().tokenManager.tokens.current());
        assertNotEquals(before, vm().tokenManager.tokens.current());
        assertNotNull(d.find("127.0.0.7"));
        assertNull(d.find("Sign in"));
    }

    @Test
    public void sessionEndsWhenTheExpiredTokenCannotBeRefreshed() {
        signIn();
        d.backend.expireAccessTokens();
        // With the access token expired and the refresh token revoked, the refresh fails. The
        // session ends, the IP row goes and Sign in returns.
        d.backend.revokeRefreshTokens();
        UiTree.refresh(d.find("127.0.0.7"));
        d.waitFor("Sign in");
        assertNull(vm().tokenManager.tokens.current());
        assertNull(d.find("127.0.0.7"));
    }

    /** The callback must carry the pending sign-in's state and come within 30 minutes; else "expired", no token. */
    @Test
    public void callbackWithAnotherStateOrAStalePendingSignInShowsExpired() throws Exception {
        tamperPendingThenFollow("state", "another-state");
        // 1_800_001 ms is 30 × 60 × 1000 + 1, one millisecond past the 30-minute window.
        tamperPendingThenFollow("at", System.currentTimeMillis() - 1_800_001L);
        assertEquals(0, tokenCalls());
        assertNull(vm().tokenManager.tokens.current());
    }

    /**
     * Waits until the pending sign-in exists, then rewrites one key and stores it under
     * oauth.pending before the browser follows. The callback is therefore checked against the
     * changed record. The test calls this twice in a row, so the expired path must also clear the
     * pending record and leave the button usable.
     */
    private void tamperPendingThenFollow(String key, Object value) throws Exception {
        d.click("Sign in");
        d.until(() -> vm().tokenManager.pendingAuthorization() != null, "pending sign-in");
        JSONObject pending = vm().tokenManager.pendingAuthorization();
        vm().prefs.putString("oauth.pending", pending.put(key, value).toString());
        d.systemBrowser();
        d.waitFor(EXPIRED);
        assertNull(vm().tokenManager.pendingAuthorization());
    }
}
