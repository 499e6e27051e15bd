/*
 * Runs ProxyApiClient.sendRequest for GET /v1/client/me on the app's own client and checks how it
 * handles each answer. setUp starts a loopback HttpServer and installs a default ProxySelector
 * that sends every URI on the backend's port to that server. It also stores an access and refresh
 * token pair, so the first call carries a bearer without calling /token. answer serves /token with
 * freshly numbered tokens and serves /v1/client/me from the answers queue, recording each
 * Authorization header. The tests queue statuses, call me(), then check the exception, the request
 * log, the stored tokens and the bearers sent.
 */
package com.zallelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Backend;
import unnamed.NotLiveException;
import unnamed.ProxyApiClient;
import unnamed.ProxyViewModel;
import unnamed.RateLimitException;
import unnamed.RequestRecord;
import unnamed.TokenResponse;
import unnamed.UnauthorizedException;

/**
 * ProxyApiClient.sendRequest's answer handling, on the client the view model builds, against a loopback server run
 * here. The host routes the backend's address to this server (the system proxy setting the app's OkHttp client
 * reads), so the app's own URLs, token refresh and headers are used unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyApiClientTest {
    /**
     * Bound to a loopback port the OS picks, served by answer, and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * The selector that was in place before setUp. URIs not on the backend port still go through
     * it, and tearDown puts it back so later tests get the normal routing again.
     */
    private ProxySelector saved;
    private ProxyViewModel vm;
    /** Status and body for each /v1/client/me call, in order. */
    private final ArrayDeque<Object[]> answers = new ArrayDeque<>();
    /** The Authorization header of each /v1/client/me call. */
    private final List<String> bearers = new CopyOnWriteArrayList<>();
    /**
     * Number of /token calls so far. It is changed only inside the synchronized answer.
     */
    private int refreshes;

    @Before
    public void setUp() throws Exception {
        Driver.forTest(Driver.DATA); // the app reads its backend address once per JVM
        // Port 0 lets the OS pick a free port, and a backlog of 0 means the system default. The
        // proxy below reads the chosen address back with getAddress().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        // Only the port is compared, so a request to any host on that port reaches the loopback
        // server.
        int backendPort = URI.create(Backend.API_BASE).getPort();
        saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // With an HTTP proxy the client sends the request with its absolute URL, so answer
                // reads the path from getRequestURI().getPath().
                return uri.getPort() == backendPort ? List.of(new Proxy(Proxy.Type.HTTP, server.getAddress())) : saved.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        // The token is saved with 3600 seconds to live, so the first /v1/client/me call goes out
        // as "Bearer at-1" with no refresh, as the second test's bearer check confirms.
        vm = ((P302App) RuntimeEnvironment.getApplication()).repository();
        vm.tokenManager.saveToken(new TokenResponse("at-1", "rt-1", 3600, "Bearer"), "client-1");
    }

    @After
    public void tearDown() {
        ProxySelector.setDefault(saved);
        server.stop(0);
    }

    /**
     * Synchronized so that refreshes, answers and bearers are updated by one server request at a
     * time. Any path other than the two handled gets 404 with a not_found body.
     */
    private synchronized void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 404;
        String body = "{\"error\":\"not_found\"}";
        if (path.equals("/token")) {
            refreshes++;
            status = 200;
            // The first refresh makes refreshes 1 and returns at-2 and rt-2. The retry after a 401
            // therefore carries "Bearer at-2".
            body = "{\"access_token\":\"at-" + (refreshes + 1) + "\",\"refresh_token\":\"rt-" + (refreshes + 1) + "\",\"expires_in\":3600}";
        } else if (path.equals("/v1/client/me")) {
            // The header is recorded before the queued status is sent, so bearers lists every
            // attempt, including attempts that are refused.
            bearers.add(ex.getRequestHeaders().getFirst("Authorization"));
            Object[] next = answers.poll();
            status = (Integer) next[0];
            body = (String) next[1];
        }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        // Sending the exact byte length sets Content-Length, and it has to come before anything is
        // written to the response body.
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private JSONObject me() throws Exception {
        return ProxyApiClient.sendRequest(vm.apiClient, "GET", "/v1/client/me", null, null, 12);
    }

    /**
     * Returns null while the client's request log is empty, so a test can tell that a call logged
     * nothing.
     */
    private RequestRecord lastRecord() {
        return vm.apiClient.requestLog.isEmpty() ? null : vm.apiClient.requestLog.last();
    }

    /**
     * Two queued 401s: the first makes the client refresh and retry once, the second ends the
     * session. Both tokens are then cleared and the last record's outcome is http_401.
     */
    @Test
    public void secondUnauthorizedEndsTheSession() throws Exception {
        answers.add(new Object[]{401, "{}"});
        answers.add(new Object[]{401, "{}"});
        try {
            me();
            fail("no UnauthorizedException");
        } catch (UnauthorizedException expected) {
            // the session is over
        }
        assertEquals(List.of("Bearer at-1", "Bearer at-2"), bearers); // the retry carries the refreshed token
        assertNull(vm.tokenManager.tokens.current());
        assertNull(vm.tokenManager.cachedToken);
        assertEquals("http_401", lastRecord().outcome);
    }

    /**
     * One answer is queued before each call, so each call gets a known status. A 404 raises
     * NotLiveException and logs no record. A 429 raises RateLimitException and logs status 429. A
     * 200 with an HTML body raises IOException.
     */
    @Test
    public void notLiveRateLimitAndBadAnswers() throws Exception {
        answers.add(new Object[]{404, "{}"});
        try {
            me();
            fail("no NotLiveException");
        } catch (NotLiveException expected) {
            assertNull(lastRecord());
        }
        answers.add(new Object[]{429, "{}"});
        try {
            me();
            fail("no RateLimitException");
        } catch (RateLimitException expected) {
            assertEquals(429, lastRecord().status);
        }
        answers.add(new Object[]{200, "<html>busy</html>"});
        try {
            me();
            fail("no IOException");
        } catch (IOException expected) {
            assertEquals("/v1/client/me: bad answer", expected.getMessage());
        }
        // The refresh token is still rt-1 and every bearer is at-1, so none of these three answers
        // started a token refresh.
        assertEquals("no refresh", "rt-1", vm.tokenManager.tokens.current());
        assertTrue(bearers.stream().allMatch("Bearer at-1"::equals));
    }
}
