package com.zallelin.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import com.zallelin.client.browser.BrowserActivity;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.WebViewProxyController;

/** The in-app browser as an IP card opens it: opening, the screen's controls, the info page, teardown. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private static final String ADDRESS = "Search or type an address";

    static Driver open(Path data, String ip) throws Exception {
        Driver d = Driver.forTest(data);
        d.launch();
        d.click("Sign in");
        d.systemBrowser();
        d.waitFor("My IPs");
        d.clickIn(ip, "Open browser");
        d.systemBrowser();
        return d;
    }

    static Path data(String from, String to) throws Exception {
        Path p = Files.createTempFile("data", ".json");
        Files.writeString(p, Files.readString(Driver.DATA).replace(from, to));
        return p;
    }

    @Test
    public void cardOpensBrowserBehindLocalForwarder() throws Exception {
        Driver d = open(Driver.DATA, "127.0.0.7");
        BrowserActivity a = d.browser.get();
        int port = ((ServerSocket) a.proxyServer.serverSocket).getLocalPort();
        assertEquals("127.0.0.1:" + port, d.proxyOverride());
        assertEquals("*", WebViewProxyController.proxyRules[0][0]);
        assertArrayEquals(new String[]{"<-loopback>"}, WebViewProxyController.bypassRules);
        assertEquals("127.0.0.1", ((ServerSocket) a.proxyServer.serverSocket).getInetAddress().getHostAddress());
        assertEquals("Proxy302 browser 1001", a.proxyServer.state);
        boolean acceptLoop = Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().equals("p302-fwd-accept") && t.isDaemon() && t.isAlive());
        assertTrue(acceptLoop);
        // the override's listener ran: the WebView is on the screen, showing the info page
        assertTrue(d.screen(), d.screen().contains("view=WebView"));
        assertTrue(d.page(), d.page().startsWith("html lang=en: 127.0.0.7 Your exit IP"));
    }

    @Test
    public void unknownIdFinishes() throws Exception {
        Driver d = open(Driver.DATA, "127.0.0.7");
        assertEquals("finishing=true", d.browserFor("9999"));
        assertNull(d.browser.get().proxyServer);
    }

    @Test
    public void switchingIpClearsSharedDataOnce() throws Exception {
        System.setProperty("p302.webview.features", "PROXY_OVERRIDE,DOCUMENT_START_SCRIPT");
        try {
            Driver d = open(Driver.DATA, "127.0.0.7");
            assertTrue(d.page().contains("Cookies and site data are shared"));
            CookieManager cookies = CookieManager.getInstance();
            cookies.setCookie(d.backend.baseUrl(), "k=1");
            d.click("Close");
            d.clickIn("127.0.0.7", "Open browser");
            d.systemBrowser();
            assertEquals("k=1", cookies.getCookie(d.backend.baseUrl()));
            d.click("Close");
            d.clickIn("127.0.0.8", "Open browser");
            d.systemBrowser();
            assertNull(cookies.getCookie(d.backend.baseUrl()));
        } finally {
            System.clearProperty("p302.webview.features");
        }
    }

    @Test
    @Config(qualifiers = "ru")
    public void infoPageEscapesValuesInPageLanguage() throws Exception {
        Driver d = open(data("Europe/Berlin", "Europe/<i>Berlin&"), "127.0.0.7");
        String html = d.pageHtml();
        assertTrue(html.startsWith("<!doctype html><html lang=\"ru\">"));
        assertTrue(html.contains("Europe/&lt;i&gt;Berlin&amp;"));
        assertFalse(html.contains("<i>"));
    }

    @Test
    public void addressFieldOpensUrlOrSearch() throws Exception {
        Driver d = open(Driver.DATA, "127.0.0.7");
        d.type(ADDRESS, " example.org/a ");
        d.step("go " + ADDRESS);
        assertEquals("https://example.org/a", d.page());
        d.type(ADDRESS, "cats dogs");
        d.step("go " + ADDRESS);
        assertEquals("https://www.google.com/search?q=cats%20dogs", d.page());
    }

    @Test
    public void backForwardReloadClose() throws Exception {
        Driver d = open(Driver.DATA, "127.0.0.7");
        assertFalse(d.find("Back").parent.enabled);
        d.proxyGet("/v1/ip");
        d.proxyGet("/v1/health");
        d.click("Back");
        assertTrue(d.page().endsWith("/v1/ip"));
        d.click("Forward");
        assertTrue(d.page().endsWith("/v1/health"));
        d.click("Reload");
        assertEquals(1, shadowOf(d.webView()).getReloadInvocations());
        d.click("Close");
        assertTrue(d.browser.get().isFinishing());
    }

    @Test
    public void progressLineFollowsPageProgress() throws Exception {
        Driver d = open(Driver.DATA, "127.0.0.7");
        d.step("progress 40");
        assertTrue(d.screen().contains("progress value=\"0.4\""));
        d.step("progress 100");
        assertFalse(d.screen().contains("progress"));
    }

    @Test
    public void downPageAndRetry() throws Exception {
        Driver d = open(data("\"token_id\": 1001,", "\"token_id\": 1001, \"port_closed\": true,"), "127.0.0.7");
        String answer = d.proxyGet("/v1/ip");
        assertTrue(answer, answer.startsWith("HTTP/1.1 502 Bad Gateway"));
        assertTrue(answer.contains("X-P302-Error: refused"));
        assertTrue(answer.contains("Can&#39;t reach the page through this IP"));
        d.waitFor("Can't reach the page through this IP");
        d.click("Retry");
        assertNull(d.find("Can't reach the page through this IP"));
        assertEquals(1, shadowOf(d.webView()).getReloadInvocations());
    }

    @Test
    public void externalSchemesBlocked() throws Exception {
        Driver d = open(Driver.DATA, "127.0.0.7");
        assertEquals("blocked: Links that open other apps are blocked in this browser.", d.link("intent://scan/#Intent;end"));
        assertEquals("loads https://example.org/", d.link("https://example.org/"));
    }

    @Test
    public void fileChooserResultReachesPage() throws Exception {
        Driver d = open(Driver.DATA, "127.0.0.7");
        assertEquals("chooser true android.intent.action.GET_CONTENT -> [content://picker/a.txt]", d.chooseFile("a.txt"));
        assertNull(d.browser.get().fileChooserCallback);
        assertTrue(d.chooseFile("").endsWith("-> null"));
    }

    @Test
    public void destroyClosesForwarderOnce() throws Exception {
        Driver d = open(Driver.DATA, "127.0.0.7");
        BrowserActivity a = d.browser.get();
        android.webkit.WebView wv = d.webView();
        d.destroyBrowser();
        assertNull(a.webView);
        assertTrue(shadowOf(wv).wasDestroyCalled());
        assertTrue(((AtomicBoolean) a.proxyServer.closed).get());
        assertTrue(((ServerSocket) a.proxyServer.serverSocket).isClosed());
        assertTrue(((ExecutorService) a.proxyServer.executor).isShutdown());
    }
}
