/*
 * Checks ProxyJsonParser.parseProxies, which turns a JSON array of proxy records into
 * SubscriptionState objects. One test checks how each field is normalised, and the other checks
 * which entries are dropped and how a null array is handled.
 */
package com.zallelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ProxyJsonParser;
import unnamed.SubscriptionState;

/** ProxyJsonParser.parseProxies, as the IP-list load calls it on static-ips items[] and list_my_proxies proxies[]. */
@RunWith(RobolectricTestRunner.class)
public class ProxyJsonParserTest {
    /**
     * The unchecked suppression covers returning parseProxies' result as a
     * List<SubscriptionState>.
     */
    @SuppressWarnings("unchecked")
    private static List<SubscriptionState> parse(String json) throws Exception {
        return ProxyJsonParser.parseProxies(new JSONArray(json));
    }

    @Test
    public void turnsRecordsIntoSubscriptions() throws Exception {
        // The first record tests the conversions: the number 12.9 becomes id "12", the ip is
        // trimmed, status 1 becomes "active", "de" becomes "DE", and the password keeps its
        // spaces. The second record tests the defaults: the id is trimmed, the unknown status 2
        // stays "2", an empty protocol becomes "http", and an unparsable expires_at becomes null.
        // It also has a missing port (0), a null auto_renew (null), and with product "vpn" both
        // productKind and tier are null despite ai_tier.
        List<SubscriptionState> list = parse("[{\"token_id\": 12.9, \"ip\": \" 203.0.113.7 \", \"status\": 1, \"kind\": \"static\","
                + " \"protocol\": \"socks5\", \"expires_at\": \"2030-01-31T00:00:00Z\", \"host\": \"127.0.0.1\", \"port\": 8888,"
                + " \"username\": \"u\", \"password\": \" p \", \"country_code\": \"de\", \"city\": \"Frankfurt\", \"auto_renew\": true,"
                + " \"purity\": {\"score\": 0.93, \"status\": \"clean\"}, \"product\": \"ai_isp\", \"ai_tier\": \"claude\"},"
                + " {\"token_id\": \" s-2 \", \"ip\": \"203.0.113.8\", \"status\": 2, \"protocol\": \"\", \"expires_at\": \"soon\","
                + " \"auto_renew\": null, \"product\": \"vpn\", \"ai_tier\": \"claude\"}]");
        assertEquals(2, list.size());
        SubscriptionState a = list.get(0);
        assertEquals("12", a.id);
        assertEquals("203.0.113.7", a.ip);
        assertEquals("active", a.status);
        assertEquals("socks5", a.protocol);
        assertEquals(Instant.parse("2030-01-31T00:00:00Z"), a.expiresAt);
        assertEquals(8888, a.port);
        assertEquals(" p ", a.password);
        assertEquals("DE", a.countryCode);
        assertEquals(Boolean.TRUE, a.autoRenew);
        assertEquals("clean", a.purity.level);
        assertEquals("ai_isp", a.productKind);
        assertEquals("claude", a.tier);

        SubscriptionState b = list.get(1);
        assertEquals("s-2", b.id);
        assertEquals("2", b.status);
        assertEquals("http", b.protocol);
        assertNull(b.expiresAt);
        assertEquals(0, b.port);
        assertNull(b.autoRenew);
        assertNull(b.purity);
        assertNull(b.productKind);
        assertNull(b.tier);
    }

    @Test
    public void dropsEntriesWithoutTokenIdOrIp() throws Exception {
        // Dropped entries: no token_id, a blank ip, a boolean token_id, an empty token_id string,
        // a bare string and a null element. Only token_id 7 remains, and a null array yields an
        // empty list.
        List<SubscriptionState> list = parse("[{\"ip\": \"203.0.113.1\"}, {\"token_id\": 5, \"ip\": \"  \"}, {\"token_id\": true, \"ip\": \"203.0.113.2\"},"
                + " {\"token_id\": \"\", \"ip\": \"203.0.113.3\"}, \"203.0.113.4\", null, {\"token_id\": 7, \"ip\": \"203.0.113.5\"}]");
        assertEquals(1, list.size());
        assertEquals("7", list.get(0).id);
        assertTrue(ProxyJsonParser.parseProxies(null).isEmpty());
    }
}
