package com.zallelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import com.zallelin.client.browser.BrowserActivity;
import java.nio.file.Path;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IPs tab from MainActivity: the list, the cards, Check now, purity, the card actions. */
@RunWith(RobolectricTestRunner.class)
public class IpsTabTest {

    static Driver signIn(String data) throws Exception {
        return signIn(data, b -> { });
    }

    static Driver signIn(String data, java.util.function.Consumer<standin.StandInBackend> setup) throws Exception {
        Driver d = Driver.forTest(data == null ? Driver.DATA : Path.of("src/test/resources/ips/" + data));
        setup.accept(d.backend);
        d.launch();
        d.click("Sign in");
        d.systemBrowser();
        d.waitFor("My IPs");
        return d;
    }

    /** Waits until the app holds n events of this name; returns the last of them. */
    static JSONObject event(Driver d, String name, int n) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            d.settle(50);
            List<JSONObject> hits = named(d, name);
            if (hits.size() >= n) {
                return hits.get(n - 1).optJSONObject("props");
            }
        }
        throw new AssertionError(name + " x" + n + " not tracked: " + d.pendingEvents());
    }

    static List<JSONObject> named(Driver d, String name) {
        List<JSONObject> all = d.pendingEvents();
        all.removeIf(e -> !name.equals(e.optString("name")));
        return all;
    }

    /** Waits until the card of this IP shows a check result (the probe after loading is done). */
    static void checked(Driver d, String ip) {
        long end = System.currentTimeMillis() + 15000;
        while (!d.cardText(ip).contains("Checked") && System.currentTimeMillis() < end) {
            d.settle(50);
        }
    }

    private static long count(Driver d, String request) {
        return d.backend.requests.stream().filter(request::equals).count();
    }

    @Test
    public void listLoadsAfterSignInAndOnPullToRefresh() throws Exception {
        Driver d = signIn(null);
        d.waitFor("127.0.0.8");
        assertNotNull(d.find("2 IPs"));
        assertEquals(1, count(d, "GET /v1/client/static-ips"));
        assertEquals("{\"state\":\"loaded\",\"count\":\"2_5\"}", event(d, "client_ip_list_view", 1).toString());
        unnamed.UiTree.refresh(d.find("127.0.0.7"));
        event(d, "client_ip_list_view", 2);
        assertEquals(2, count(d, "GET /v1/client/static-ips"));
    }

    @Test
    public void listFallsBackToMcpWhenRestIsNotLive() throws Exception {
        Driver d = signIn(null, b -> b.restNotLive = true);
        d.waitFor("127.0.0.8");
        assertNotNull(d.find("2 IPs"));
        assertTrue(d.backend.requests.contains("GET /v1/client/static-ips"));
        assertTrue(d.backend.requests.contains("POST /mcp"));
    }

    @Test
    public void cardShowsFlagPlaceDaysRenewalTagsAndPurity() throws Exception {
        Driver d = signIn(null);
        d.waitFor("Purity: clean");
        String ai = d.cardText("127.0.0.7");
        for (String s : new String[] {"🇩🇪", "AI ISP · Claude", "Frankfurt, Germany · AI ISP", "20 days left", "HTTP",
                "ChatGPT ✓", "Gemini ✗", "Region not supported", "Purity: clean"}) {
            assertTrue(s + " in\n" + ai, ai.contains(s));
        }
        assertFalse(ai, ai.contains("Renew"));
        String socks = d.cardText("127.0.0.8");
        for (String s : new String[] {"🇯🇵", "Tokyo, Japan · Static residential", "3 days left", "Renew", "SOCKS5", "Purity: fair"}) {
            assertTrue(s + " in\n" + socks, socks.contains(s));
        }
    }

    @Test
    public void unavailableCardShowsItsNoteAndOnlyHelp() throws Exception {
        Driver d = signIn("edges.json");
        String card = d.cardText("127.0.1.8");
        assertTrue(card, card.contains("Unavailable") && card.contains("This IP is not available right now."));
        assertTrue(card, card.contains("Get help") && !card.contains("Check") && !card.contains("Open browser"));
    }

    @Test
    public void emptyListOffersTheMarket() throws Exception {
        Driver d = signIn("empty.json");
        d.waitFor("You have no IPs yet.");
        assertEquals("{\"state\":\"empty\",\"count\":\"0\"}", event(d, "client_ip_list_view", 1).toString());
        d.click("Browse the market");
        assertTrue(unnamed.UiTree.findAll(d.current(), "Market").stream().anyMatch(n -> n.parent.selected));
    }

    @Test
    public void failedListShowsErrorAndRetryLoadsIt() throws Exception {
        Driver d = signIn(null, b -> b.serverDown = true);
        d.waitFor("Could not load your IPs.");
        assertEquals("{\"state\":\"error\",\"count\":\"0\"}", event(d, "client_ip_list_view", 1).toString());
        d.backend.serverDown = false;
        d.click("Retry");
        d.waitFor("127.0.0.8");
    }

    @Test
    public void checkNowRunsThroughHttpAndSocksProxies() throws Exception {
        Driver d = signIn(null);
        checked(d, "127.0.0.7");
        checked(d, "127.0.0.8");
        d.clickIn("127.0.0.7", "Check");
        assertEquals("{\"result\":\"ok\",\"protocol\":\"http\"}", event(d, "client_ip_test", 1).toString());
        d.clickIn("127.0.0.8", "Check");
        assertEquals("{\"result\":\"ok\",\"protocol\":\"socks5\"}", event(d, "client_ip_test", 2).toString());
        assertTrue(d.cardText("127.0.0.8").contains("🇯🇵"));
    }

    @Test
    public void checkNowShowsAuthRefusedAndMismatch() throws Exception {
        Driver d = signIn("errors.json");
        for (String ip : new String[] {"127.0.0.31", "127.0.0.32", "127.0.0.33"}) {
            checked(d, ip);
        }
        d.clickIn("127.0.0.31", "Check");
        assertEquals("{\"result\":\"fail\",\"code\":\"auth\",\"protocol\":\"http\"}", event(d, "client_ip_test", 1).toString());
        assertTrue(d.cardText("127.0.0.31").contains("The proxy did not accept this IP's username or password."));
        d.clickIn("127.0.0.32", "Check");
        assertEquals("{\"result\":\"fail\",\"code\":\"refused\",\"protocol\":\"socks5\"}", event(d, "client_ip_test", 2).toString());
        assertTrue(d.cardText("127.0.0.32").contains("The connection was refused."));
        d.clickIn("127.0.0.33", "Check");
        assertEquals("{\"result\":\"mismatch\",\"code\":\"geo_mismatch\",\"protocol\":\"http\"}", event(d, "client_ip_test", 3).toString());
        String card = d.cardText("127.0.0.33");
        assertTrue(card, card.contains("127.0.0.34"));
    }

    @Test
    public void staleRowsRefreshTenAtATimeByTheTenMinuteRule() throws Exception {
        Driver d = signIn("many.json", b -> b.ipEchoDelayMs = 200);
        d.waitFor("127.0.1.12");
        d.until(() -> count(d, "GET /v1/ip") >= 10, d.backend.requests);
        d.settle(500); // no more than ten
        assertEquals(10, count(d, "GET /v1/ip"));
        assertEquals(3, d.backend.ipEchoPeak.get());
        unnamed.UiTree.refresh(d.find("127.0.1.1"));
        d.until(() -> count(d, "GET /v1/ip") >= 12, d.backend.requests);
        d.settle(500);
        assertEquals(12, count(d, "GET /v1/ip"));
    }

    @Test
    public void renewAndHelpOpenTheirConsolePages() throws Exception {
        Driver d = signIn("edges.json");
        d.clickIn("127.0.1.7", "Renew");
        assertTrue(d.systemBrowser().endsWith("/renew/5007"));
        assertEquals("{\"from\":\"ip_row\"}", event(d, "client_renew_click", 1).toString());
        d.clickIn("127.0.1.8", "Get help");
        assertTrue(d.systemBrowser().endsWith("/tickets/new?token_id=5008"));
        assertEquals("{\"from\":\"row\"}", event(d, "client_support_click", 1).toString());
    }

    @Test
    public void openBrowserAndAiChipStartBrowserActivityForThatIp() throws Exception {
        Driver d = signIn(null);
        d.waitFor("Gemini ✗");
        d.clickIn("127.0.0.7", "Open browser");
        Intent open = shadowOf(d.main.get()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("ip_id"));
        assertEquals("{\"result\":\"ok\",\"profile\":\"new\"}", event(d, "client_browser_open", 1).toString());
        d.clickIn("127.0.0.7", "Gemini ✗");
        Intent chip = shadowOf(d.main.get()).getNextStartedActivity();
        assertEquals("1001", chip.getStringExtra("ip_id"));
        assertEquals("https://gemini.google.com/", chip.getStringExtra("start_url"));
        assertEquals("{\"result\":\"ok\",\"profile\":\"existing\"}", event(d, "client_browser_open", 2).toString());
    }

    @Test
    public void moreMenuCopiesAndRenewsAndHelps() throws Exception {
        Driver d = signIn(null);
        ClipboardManager clip = d.main.get().getSystemService(ClipboardManager.class);
        d.clickIn("127.0.0.8", "More");
        d.clickIn("127.0.0.8", "Copy IP");
        assertEquals("127.0.0.8", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(d.find("Copy proxy address") == null);
        d.clickIn("127.0.0.8", "More");
        d.clickIn("127.0.0.8", "Copy proxy address");
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().matches("socks5://u2002:pw-2002@127\\.0\\.0\\.1:\\d+"));
        d.clickIn("127.0.0.7", "More");
        d.clickIn("127.0.0.7", "Renew");
        assertTrue(d.systemBrowser().endsWith("/renew/1001"));
        d.clickIn("127.0.0.7", "More");
        d.clickIn("127.0.0.7", "Get help");
        assertTrue(d.systemBrowser().endsWith("/tickets/new?token_id=1001"));
    }
}
