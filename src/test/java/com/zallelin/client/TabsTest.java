/*
 * Covers the Market, Tickets and Me tabs and diagnostics from a signed-in app. signedIn launches
 * with a given data file and completes the sign-in. Tests then click through the UI and check the
 * texts shown, the backend request log, the URL opened in the system browser, and the props of
 * pending events. Some tests write a changed copy of Driver.DATA to a temp file, or load one into
 * the backend, to change what the backend returns. After each test the app locale goes back to the
 * system default.
 */
package com.zallelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.UiTree;

/** The Market, Tickets and Me tabs and diagnostics, driven from MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private Driver d;

    /**
     * Keeps the Driver in d for the helper methods and returns it, so a test can chain a click.
     */
    private Driver signedIn(Path data) throws Exception {
        d = Driver.forTest(data);
        d.launch();
        d.click("Sign in");
        d.systemBrowser();
        d.waitFor("127.0.0.7");
        return d;
    }

    @After
    public void systemLanguage() {
        // An empty tag list sets the app locale back to the system default, whatever language the
        // test picked.
        unnamed.AppCompatDelegate.setApplicationLocales(unnamed.LocaleListCompat.forLanguageTags(""));
    }

    /**
     * Counts exact request lines such as "GET /v1/client/market".
     */
    private int requests(String line) {
        return (int) d.backend.requests.stream().filter(line::equals).count();
    }

    /**
     * Props of the first pending event with this name. It gives "{}" when the event has no props
     * and null when there is no such event.
     */
    private String event(String name) {
        return d.pendingEvents().stream().filter(e -> name.equals(e.optString("name")))
                .map(e -> e.has("props") ? e.optJSONObject("props").toString() : "{}").findFirst().orElse(null);
    }

    @Test
    public void marketShowsCardsAndFollowsTheLanguage() throws Exception {
        signedIn(Driver.DATA).click("Market");
        d.waitFor("Static residential IP");
        for (String t : new String[] {"A home IP that stays yours.", "From 12 PTC", "15 PTC", "First period: 9 PTC", "AI-ready ISP IP", "From 18 PTC"}) {
            assertNotNull(t, d.find(t));
        }
        d.click("Me");
        d.click("Language");
        // After switching to Russian the market card title is in Russian, no English subtitle is
        // left, and the resource configuration's first locale is ru.
        d.click("Русский");
        d.click("Market");
        d.waitFor("Статический домашний IP");
        assertNull(d.find("Checked against the AI services."));
        assertEquals("ru", d.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void marketPullToRefreshLoadsAgain() throws Exception {
        signedIn(Driver.DATA).click("Market");
        d.waitFor("Static residential IP");
        int before = requests("GET /v1/client/market");
        UiTree.refresh(d.find("Static residential IP"));
        // Waits for the reload, then checks that pull-to-refresh sent exactly one more market
        // request.
        d.until(() -> requests("GET /v1/client/market") > before, d.backend.requests);
        assertEquals(before + 1, requests("GET /v1/client/market"));
        assertNotNull(d.find("Static residential IP"));
    }

    @Test
    public void buyOpensTheProductPage() throws Exception {
        signedIn(Driver.DATA).click("Market");
        d.waitFor("AI-ready ISP IP");
        // The second Buy button belongs to the AI-ready card. Its click opens /buy/ai_isp and logs
        // both product and source.
        UiTree.click(UiTree.findAll(d.current(), "Buy").get(1));
        assertTrue(d.systemBrowser().endsWith("/buy/ai_isp"));
        assertEquals("{\"product\":\"ai_isp\",\"from\":\"market\"}", event("client_buy_click"));
    }

    @Test
    public void marketSkipsIncompleteItemsSendsOnlyKnownProductsAndShowsEmpty() throws Exception {
        // The zh market is emptied. The en market gets a gift_card item with a console_path and an
        // ai_isp item without one.
        JSONObject data = new JSONObject(Files.readString(Driver.DATA));
        JSONObject market = data.getJSONObject("market");
        market.put("zh", new JSONArray());
        market.put("en", new JSONArray()
                .put(new JSONObject().put("key", "gift_card").put("name", "Gift card").put("console_path", "/buy/gift_card"))
                .put(new JSONObject().put("key", "ai_isp").put("name", "No page")));
        Path file = Files.createTempFile("tabs", ".json");
        Files.writeString(file, data.toString());
        signedIn(file).click("Market");
        d.click("Buy");
        // The item without a console_path is not shown, so the only Buy button is gift_card's.
        assertNull(d.find("No page"));
        assertTrue(d.systemBrowser().endsWith("/buy/gift_card"));
        // The click event carries no product for gift_card, only its source.
        assertEquals("{\"from\":\"market\"}", event("client_buy_click"));
        d.click("Me");
        d.click("Language");
        d.click("中文");
        d.click("Market");
        d.waitFor("Nothing on sale right now.");
    }

    @Test
    public void marketErrorCanBeRetried() throws Exception {
        signedIn(Driver.DATA);
        // The server is down for the first market load and back up before Retry. A successful
        // retry replaces the error with the cards.
        d.backend.serverDown = true;
        d.click("Market");
        d.waitFor("Could not load the market.");
        d.backend.serverDown = false;
        d.click("Retry");
        d.waitFor("Static residential IP");
        assertNull(d.find("Could not load the market."));
    }

    @Test
    public void ticketButtonsOpenTheirPages() throws Exception {
        signedIn(Driver.DATA).click("Tickets");
        d.click("New ticket");
        assertTrue(d.systemBrowser().endsWith("/tickets/new"));
        d.click("My tickets");
        assertTrue(d.systemBrowser().endsWith("/tickets"));
        assertEquals("{\"from\":\"settings\"}", event("client_support_click"));
        assertEquals("{}", event("client_ticket_open"));
    }

    @Test
    public void consoleButtonsAreDisabledWhileBusy() throws Exception {
        signedIn(Driver.DATA);
        unnamed.ProxyViewModel vm = ((P302App) d.main.get().getApplication()).repository();
        unnamed.UiState s = vm.stateFlow.getValue();
        // Copies the current state, setting only the flag passed between marketError and
        // signInStatus to true.
        vm.stateFlow.setValue(s.copy(s.signedIn, s.profiles, s.ipsLoading, s.ipsLoaded, s.ipsError, s.account, s.market,
                s.marketLang, s.marketRefreshing, s.marketError, true, s.signInStatus, s.diagnostic));
        d.click("Tickets");
        // The text node sits inside the button, so enabled is read from its parent.
        assertFalse(d.waitFor("New ticket").parent.enabled);
        assertFalse(d.find("My tickets").parent.enabled);
        d.click("Me");
        assertFalse(d.waitFor("Top up").parent.enabled);
        assertFalse(d.find("Orders").parent.enabled);
    }

    @Test
    public void meShowsAccountBalanceAndVersion() throws Exception {
        signedIn(Driver.DATA).click("Me");
        d.waitFor("dana@example.org");
        assertNotNull(d.find("42.5"));
        assertNotNull(d.find("1.0.0 (6) · beta"));
        JSONObject data = new JSONObject(Files.readString(Driver.DATA));
        // The account is reloaded with an empty email and no balance_ptc. Refreshing the IP list
        // reloads it, the name is shown in place of the email, and an em dash is shown in place of
        // the balance.
        data.getJSONObject("account").put("email", "").remove("balance_ptc");
        Path file = Files.createTempFile("tabs", ".json");
        Files.writeString(file, data.toString());
        d.backend.load(file);
        d.click("My IPs");
        UiTree.refresh(d.waitFor("127.0.0.7"));
        d.click("Me");
        d.until(() -> d.find("dana@example.org") == null, "the reloaded account");
        assertNotNull(d.find("Dana Lee"));
        assertNotNull(d.find("\u2014"));
    }

    @Test
    public void topUpAndOrdersOpenTheirPages() throws Exception {
        signedIn(Driver.DATA).click("Me");
        d.click("Top up");
        assertTrue(d.systemBrowser().endsWith("/wallet/topup"));
        d.click("Orders");
        assertTrue(d.systemBrowser().endsWith("/orders"));
        assertEquals("{\"from\":\"wallet\"}", event("client_topup_click"));
        assertEquals("{}", event("client_orders_click"));
    }

    @Test
    public void languageDialogSetsTheAppLocale() throws Exception {
        signedIn(Driver.DATA).click("Me");
        // The system tag is captured before any change, so choosing System default can be compared
        // with it.
        String system = d.current().getResources().getConfiguration().getLocales().get(0).toLanguageTag();
        d.click("Language");
        d.click("中文");
        d.waitFor("中文");
        // The Russian option is gone once the dialog has closed after the choice.
        assertNull(d.find("Русский"));
        assertEquals("zh", d.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        d.click("Language");
        d.click("System default");
        d.waitFor("System default");
        assertNull(d.find("English"));
        assertEquals(system, d.current().getResources().getConfiguration().getLocales().get(0).toLanguageTag());
    }

    @Test
    public void usageSwitchStoresTheChoice() throws Exception {
        signedIn(Driver.DATA).click("Me");
        android.content.SharedPreferences prefs = ((P302App) d.main.get().getApplication()).settings.sharedPreferences;
        d.toggle("Share usage data");
        // Turning the switch off writes "off" under telemetry.usage, and turning it back on writes
        // "on".
        assertEquals("off", prefs.getString("telemetry.usage", null));
        assertFalse(UiTree.findAll(d.current(), "").stream().anyMatch(n -> Boolean.TRUE.equals(n.checked)));
        d.toggle("Share usage data");
        assertEquals("on", prefs.getString("telemetry.usage", null));
    }

    @Test
    public void diagnosticsUploadsTheReportAndOpensATicket() throws Exception {
        signedIn(Driver.DATA);
        // The market load fails while the server is down, so the diagnostics report has a recorded
        // error to carry.
        d.backend.serverDown = true;
        d.click("Market");
        d.waitFor("Could not load the market.");
        d.backend.serverDown = false;
        d.click("Me");
        UiTree.click(d.waitFor("Run diagnostics"));
        d.settle(0);
        // Checked before waiting for the upload, so the in-progress text is still shown.
        assertNotNull(d.find("Running checks…"));
        // The reference id is everything after the fixed prefix, and the ticket URL must carry it
        // as diag_id.
        String id = d.waitFor("Report sent. Reference: diag_").text.substring("Report sent. Reference: ".length());
        JSONObject report = d.backend.diagnostics.get(0);
        StringBuilder checks = new StringBuilder();
        JSONArray list = report.getJSONArray("checks");
        for (int i = 0; i < list.length(); i++) {
            // Each check is written as its name followed by "+ " for ok or "- " otherwise, which
            // is the form compared below.
            checks.append(list.getJSONObject(i).getString("name")).append(list.getJSONObject(i).getBoolean("ok") ? "+ " : "- ");
        }
        assertEquals("api_health+ sign_in+ webview_proxy_override+ webview_multi_profile+ ip_check+ ip_check+ ", checks.toString());
        // The report's errors include the failed market call with its path and status 503.
        assertTrue(report.getJSONArray("errors").toString(), report.getJSONArray("errors").toString().contains("\"api\":\"\\/v1\\/client\\/market\",\"status\":503"));
        d.click("Open a ticket with this report");
        assertTrue(d.systemBrowser().endsWith("/tickets/new?diag_id=" + id));
    }

    @Test
    public void rateLimitedOrFailedUploadCanRunAgain() throws Exception {
        signedIn(Driver.DATA).click("Me");
        // The upload is first rate-limited, then fails with the server down, then goes through.
        // Only one report reaches the backend, so the failed attempts stored nothing there.
        d.backend.rateLimitDiagnostics = true;
        d.click("Run diagnostics");
        d.waitFor("Too many reports. Try again later.");
        d.backend.rateLimitDiagnostics = false;
        d.backend.serverDown = true;
        d.click("Run diagnostics");
        d.waitFor("Could not send the report. Try again.");
        d.backend.serverDown = false;
        d.click("Run diagnostics");
        d.waitFor("Report sent. Reference: diag_");
        assertEquals(1, d.backend.diagnostics.size());
    }
}
