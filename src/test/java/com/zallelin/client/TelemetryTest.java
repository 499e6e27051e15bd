/*
 * Checks the app's usage telemetry through Driver. Events are accepted or refused by track, kept
 * in a pending buffer and sent by flush to POST /v1/client/events. The backend's eventsStatus sets
 * how each upload is answered. At a restart the pending events are spooled to events.json and sent
 * on the next start. A crash leaves crash.marker, which is reported once. The tests cover the
 * daily and buffer caps, the maximum age of spooled events and the batch size.
 */
package com.zallelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.Telemetry;

/** Usage telemetry: checked and capped by track, uploaded at the start, spooled across a restart, crash. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;

    private static Telemetry telemetry(Driver d) {
        return ((P302App) d.main.get().getApplication()).repository().telemetry;
    }

    /** Event names, each with its props, e.g. client_app_open{"first_run":"yes"}. */
    private static List<String> names(List<JSONObject> events) {
        List<String> out = new ArrayList<>();
        for (JSONObject e : events) {
            out.add(e.optString("name") + (e.has("props") ? e.optJSONObject("props").toString() : ""));
        }
        return out;
    }

    private static void signIn(Driver d) {
        d.click("Sign in");
        d.systemBrowser();
        d.waitFor("My IPs");
    }

    @Test
    public void appOpenReachesBackendFromTheStart() throws Exception {
        Driver d = Driver.forTest(Driver.DATA);
        d.launch();
        // Waits until the backend has events and nothing is left pending, so the first app_open
        // was sent during startup.
        d.until(() -> !d.backend.events.isEmpty() && d.pendingEvents().isEmpty(), d.backend.events);
        assertEquals(List.of("client_app_open{\"first_run\":\"yes\"}"), names(d.backend.events));
    }

    @Test
    public void failedUploadKeepsTheBatchUntilItGoesThrough() throws Exception {
        Driver d = Driver.forTest(Driver.DATA);
        d.backend.eventsStatus = 503;
        d.launch();
        d.until(() -> d.backend.requests.contains("POST /v1/client/events"), d.backend.requests);
        Telemetry t = telemetry(d);
        // A 503, a dropped connection and a 429 each leave the batch pending and send nothing.
        for (int status : new int[]{503, -1, 429}) { // -1: the stand-in drops the connection
            d.backend.eventsStatus = status;
            t.flush();
            assertEquals("status " + status, List.of("client_app_open{\"first_run\":\"yes\"}"), names(d.pendingEvents()));
        }
        assertTrue(d.backend.events.isEmpty());
        // eventsStatus 0 lets the upload through, as the next assertion shows.
        d.backend.eventsStatus = 0;
        t.flush();
        assertEquals(List.of("client_app_open{\"first_run\":\"yes\"}"), names(d.backend.events));
        // Another refusal (4xx) drops the batch rather than retrying it forever.
        assertTrue(t.track("client_orders_click", Map.of()));
        // A 400 drops the batch: nothing stays pending and the backend still holds only the one
        // earlier event.
        d.backend.eventsStatus = 400;
        t.flush();
        assertTrue(d.pendingEvents().isEmpty());
        assertEquals(1, d.backend.events.size());
    }

    @Test
    public void pendingEventsAreSpooledAtStopAndSentAfterRestart() throws Exception {
        Driver d = Driver.forTest(Driver.DATA);
        d.launch();
        signIn(d);
        // Captured before the restart. After it, each of these must reach the backend, together
        // with the new start's app_open, and the spool file must be gone.
        List<String> before = names(d.pendingEvents());
        assertTrue(before.toString(), before.contains("client_sign_in_result{\"result\":\"ok\"}"));
        d.restart();
        d.until(() -> names(d.backend.events).containsAll(before)
                && names(d.backend.events).contains("client_app_open{\"first_run\":\"no\"}"), d.backend.events);
        assertFalse(new File(d.main.get().getFilesDir(), "events.json").exists());
    }

    @Test
    public void crashMarkerIsReportedOnceWithItsVersion() throws Exception {
        Driver d = Driver.forTest(Driver.DATA);
        d.launch();
        d.crash();
        File marker = new File(d.main.get().getFilesDir(), "crash.marker");
        // The crash writes the app version into crash.marker.
        assertEquals("1.0.0", Files.readString(marker.toPath()).trim());
        d.restart();
        String crash = "client_crash{\"kind\":\"main\",\"crashed_version\":\"1.0.0\"}";
        d.until(() -> names(d.backend.events).contains(crash), d.backend.events);
        assertFalse(marker.exists());
        d.restart();
        // Waits for the second start's app_open, so that start has finished before the crash event
        // is checked to appear only once.
        d.until(() -> Collections.frequency(names(d.backend.events), "client_app_open{\"first_run\":\"no\"}") == 2, d.backend.events);
        assertEquals(1, Collections.frequency(names(d.backend.events), crash));
    }

    @Test
    public void usageDataOffPassesOnlyAppOpenAndCrash() throws Exception {
        Driver d = Driver.forTest(Driver.DATA);
        d.launch();
        signIn(d);
        d.click("Me");
        // Turns usage data off. The market tab view that follows is not sent, while the crash and
        // app_open still are, and track refuses client_sign_out.
        d.toggle("Share usage data");
        d.click("Market");
        d.crash();
        d.restart();
        d.until(() -> names(d.backend.events).contains("client_app_open{\"first_run\":\"no\"}"), d.backend.events);
        List<String> sent = names(d.backend.events);
        assertTrue(sent.toString(), sent.contains("client_crash{\"kind\":\"main\",\"crashed_version\":\"1.0.0\"}"));
        assertFalse(sent.toString(), sent.contains("client_tab_view{\"tab\":\"market\"}"));
        assertFalse(telemetry(d).track("client_sign_out", Map.of()));
    }

    @Test
    public void schemaRefusesUnknownEventsPropsAndValues() throws Exception {
        Driver d = Driver.forTest(Driver.DATA);
        d.launch();
        Telemetry t = telemetry(d);
        assertFalse(t.track("client_unknown", Map.of()));
        // Refused in order: an unknown prop, a value the schema does not allow, a null value, and
        // props on an event that takes none.
        assertFalse(t.track("client_tab_view", Map.of("tab", "mine", "extra", "x")));
        assertFalse(t.track("client_tab_view", Map.of("tab", "home")));
        assertFalse(t.track("client_tab_view", Collections.singletonMap("tab", null)));
        assertFalse(t.track("client_sign_out", Map.of("from", "row")));
        // A two-part version is refused and a three-part version with a pre-release suffix is
        // accepted.
        assertFalse(t.track("client_crash", Map.of("crashed_version", "1.0")));
        assertTrue(t.track("client_crash", Map.of("crashed_version", "10.0.1234-rc.1")));
        assertTrue(t.track("client_ip_test", Map.of("result", "ok")));
        assertTrue(t.track("client_sign_out", Map.of()));
        List<JSONObject> pending = d.pendingEvents();
        JSONObject last = pending.get(pending.size() - 1);
        assertEquals("client_sign_out", last.getString("name"));
        // An event tracked with no props is stored without a props key.
        assertFalse(last.has("props"));
    }

    @Test
    public void dailyAndBufferCapsAndSpoolAge() throws Exception {
        Driver d = Driver.forTest(Driver.DATA);
        d.backend.eventsStatus = 503;
        d.launch();
        Telemetry t = telemetry(d);
        int accepted = 0;
        for (int i = 0; i < 310; i++) {
            accepted += t.track("client_orders_click", Map.of()) ? 1 : 0;
        }
        // 310 tries give 299 accepted: the day allows 300 and client_app_open had already used
        // one.
        assertEquals(299, accepted); // client_app_open used one of the day's 300
        long now = (Long) t.clock.invoke();
        // Held under t.lock because the pending buffer is shared with the telemetry code. The
        // 8-day-old event is dropped at the restart while the 6-day-old one is kept.
        synchronized (t.lock) {
            t.pending.add(new JSONObject().put("name", "client_sign_out").put("occurred_at", now - 8 * DAY));
            t.pending.add(new JSONObject().put("name", "client_ticket_open").put("occurred_at", now - 6 * DAY));
        }
        d.restart();
        t = telemetry(d);
        List<String> requeued = names(d.pendingEvents());
        assertFalse(requeued.contains("client_sign_out"));
        assertTrue(requeued.contains("client_ticket_open"));
        // 302 is the 300 accepted events, plus the 6-day-old event, plus the new start's
        // client_app_open.
        assertEquals(302, requeued.size()); // 300 + the 6-day-old one + this start's client_app_open
        // 302 plus 198 fills the buffer to 500.
        for (int i = 0; i < 198; i++) {
            assertTrue(t.track("client_support_click", Map.of("from", "row")));
        }
        assertEquals(500, d.pendingEvents().size());
        // At 500 the new event is still accepted. The size stays 500 and the new event takes the
        // last slot.
        assertTrue(t.track("client_diag_upload", Map.of("result", "ok")));
        List<JSONObject> full = d.pendingEvents();
        assertEquals(500, full.size());
        assertEquals("client_diag_upload", full.get(499).getString("name"));
        // One flush sends the full buffer in batches of 50.
        d.backend.eventsStatus = 0;
        d.backend.requests.clear();
        t.flush();
        // 500 events sent in batches of 50 make 10 POST requests.
        assertEquals(10, Collections.frequency(d.backend.requests, "POST /v1/client/events"));
        assertEquals(500, d.backend.events.size());
    }
}
