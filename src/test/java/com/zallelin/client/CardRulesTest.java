package com.zallelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ProxyViewModel;

/** The rules the IP cards and the list view rest on: days left, renewal due, the list view's count buckets and their dedupe. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    private static void assertCard(Driver d, String ip, String days, boolean renew) {
        String card = d.cardText(ip);
        assertTrue(ip + " " + days + ":\n" + card, days == null ? !card.contains("day") && !card.contains("Expire") : card.contains(days));
        assertEquals(ip + " renewal due:\n" + card, renew, card.contains("Renew"));
    }

    @Test
    public void daysLeftAndRenewalDueAtTheirEdges() throws Exception {
        Driver d = IpsTabTest.signIn("edges.json");
        assertCard(d, "127.0.1.1", "7 days left", true);      // exactly 7 days
        assertCard(d, "127.0.1.2", "8 days left", false);     // 7 days and 2 minutes
        assertCard(d, "127.0.1.3", "Expires today", true);    // under a minute
        assertCard(d, "127.0.1.4", "Expired", false);         // -1 once expired
        assertCard(d, "127.0.1.5", "3 days left", false);     // auto-renew on
        assertCard(d, "127.0.1.6", "3 days left", false);     // trial
        assertCard(d, "127.0.1.7", "3 days left", true);      // auto-renew unknown counts as off
        assertCard(d, "127.0.1.9", null, false);              // no expiry
    }

    @Test
    public void listViewIsSentOncePerStateAndBucketUnlessForced() throws Exception {
        Driver d = IpsTabTest.signIn("empty.json");
        IpsTabTest.event(d, "client_ip_list_view", 1);
        ProxyViewModel vm = ((P302App) d.main.get().getApplication()).repository();
        vm.trackIpListView("empty", 0, false);
        for (int n : new int[] {1, 2, 5, 6, 20, 21, 100, 101}) { // each bucket's edges: its last is not sent again
            vm.trackIpListView("loaded", n, false);
        }
        vm.trackIpListView("loaded", 101, true);
        vm.trackIpListView("error", 0, false);
        StringBuilder sent = new StringBuilder();
        for (org.json.JSONObject e : IpsTabTest.named(d, "client_ip_list_view")) {
            org.json.JSONObject p = e.optJSONObject("props");
            sent.append(p.optString("state")).append('/').append(p.optString("count")).append(' ');
        }
        assertEquals("empty/0 loaded/1 loaded/2_5 loaded/6_20 loaded/21_100 loaded/100_plus loaded/100_plus error/0 ", sent.toString());
    }

}
