/*
 * track checks an event's name and each given property against EVENT_SCHEMA and honours the usage
 * setting. It caps accepted events per day and appends a JSON record to the pending list. flush
 * copies up to 50 pending events at a time and adds install, session and device fields. It hands
 * the payload to the uploader and drops the batch from pending only when the status counts as
 * delivered. lock guards pending, currentDay and dailyCount; uploads run outside it, so track can
 * run during a flush.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anonymous usage telemetry: events are checked against a fixed schema, kept in memory with a
 * daily limit and uploaded in batches.
 */
public final class Telemetry {

    /**
     * These events are still recorded when the usage setting is "off".
     */
    public static final Set ALWAYS_ALLOWED_EVENTS = SetsKt.setOf(new String[]{"client_app_open", "client_crash"});
    /**
     * Maps each event name to its property names and validators. Properties are optional, but any
     * property not listed rejects the event; an empty map allows none.
     */
    public static final Map EVENT_SCHEMA;
    public static final Regex VERSION_PATTERN = new Regex("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,4}(-[a-z0-9.]{1,12})?$");
    public final LocaleProvider localeProvider;
    public final File storageDir;
    /**
     * Guards pending, currentDay and dailyCount across track and flush.
     */
    public final Object lock = new Object();
    /**
     * Queued event JSON objects, oldest first, never more than 500 after a track call.
     */
    public final ArrayList pending = new ArrayList();
    public final Function0<Long> clock;
    public final Uploader uploader;
    public final AppStorage settings;
    /**
     * A new random id for each instance, sent with every batch.
     */
    public final String sessionId;
    /**
     * Day index of the last accepted event; dailyCount is reset whenever it changes.
     */
    public long currentDay;
    public int dailyCount;

    public Telemetry(AppStorage settings, File storageDir, LocaleProvider localeProvider, Uploader uploader) {
        DefaultClock clock = DefaultClock.INSTANCE;
        this.settings = settings;
        this.storageDir = storageDir;
        this.localeProvider = localeProvider;
        this.uploader = uploader;
        this.clock = clock;
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        this.sessionId = uuid;
    }

    /**
     * Returns true only when the event was queued. An unknown name, a property without a validator
     * or one that fails, usage turned off, or the daily cap each give false.
     */
    public final boolean track(String event, Map props) {
        try {
            Map eventSchema = (Map) EVENT_SCHEMA.get(event);
            if (eventSchema == null) return false;
            if (!props.isEmpty()) {
                // Validation runs before the lock is taken. For example, client_tab_view with a
                // "screen" property fails because that event has no validator for "screen".
                for (Map.Entry entry : (Set<Map.Entry>) props.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    Function1 validator = (Function1) eventSchema.get(key);
                    if (validator != null && (Boolean) validator.invoke(value)) continue;
                    return false;
                }
            }
            synchronized (this.lock) {
                // Only the exact value "off" blocks events; a missing setting leaves tracking on.
                if (Intrinsics.areEqual(this.settings.sharedPreferences.getString("telemetry.usage", null), "off")) {
                    if (!ALWAYS_ALLOWED_EVENTS.contains(event)) {
                        return false;
                    }
                }
                // Integer division gives a day index; a clock value of 90,000,000 is day 1. A new
                // day resets the count.
                long day = ((Number) clock.invoke()).longValue() / 86400000;
                long previousDay = this.currentDay;
                if (day != previousDay) {
                    this.currentDay = day;
                    this.dailyCount = 0;
                }
                // The count is checked before it is raised, so 300 events are accepted per day and
                // the 301st is refused.
                if (this.dailyCount >= 300) {
                    return false;
                }
                int i = this.dailyCount + 1;
                this.dailyCount = i;
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) props.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    jsonObject.put(key, value);
                }
                ArrayList arrayList = this.pending;
                JSONObject named = new JSONObject().put("name", event);
                // The clock is read again, so occurred_at can differ slightly from the value used
                // for the day. The record looks like {"name", "occurred_at", "props"}, with props
                // left out when empty.
                Long occurredAt = ((Number) clock.invoke()).longValue();
                JSONObject eventJson = named.put("occurred_at", occurredAt);
                if (!props.isEmpty()) {
                    eventJson.put("props", jsonObject);
                }
                arrayList.add(eventJson);
                // The oldest events are dropped past 500; dropped events still count toward the
                // daily cap.
                while (this.pending.size() > 500) {
                    this.pending.remove(0);
                }
                return true;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void flush() throws IOException, JSONException {
        int status;
        String installId;
        // At most 10 batches of 50, which is 500 events and equal to the pending cap, go per
        // flush.
        for (int i = 0; i < 10; i++) {
            List batch = null;
            synchronized (this.lock) {
                // take returns a new list, so the batch can be uploaded after the lock is
                // released.
                batch = CollectionsKt.take(this.pending, 50);
            }
            if (batch.isEmpty()) return;
            JSONObject payload = new JSONObject();
            AppStorage appStorage = this.settings;
            // The install id is created and stored on the first flush and reused afterwards.
            String stored = appStorage.sharedPreferences.getString("telemetry.install_id", null);
            if (stored == null) {
                String uuid = UUID.randomUUID().toString();
                appStorage.putString("telemetry.install_id", uuid);
                installId = uuid;
            } else {
                installId = stored;
            }
            JSONObject base = payload.put("install_id", installId).put("session_id", this.sessionId).put("version", "1.0.0").put("channel", "beta").put("os", "android").put("platform", "android");
            String release = Build.VERSION.RELEASE;
            if (release == null) {
                release = "";
            }
            // os_ver keeps lowercase letters, digits and dots, up to 12 characters, or "0" if none
            // are left; "14 Beta" becomes "14beta".
            String lowerCase = release.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < lowerCase.length(); index++) {
                char ch = lowerCase.charAt(index);
                if (Character.isLetterOrDigit(ch) || ch == '.') {
                    sb.append(ch);
                }
            }
            String osVersion = StringsKt.take(sb.toString(), 12);
            if (osVersion.length() == 0) {
                osVersion = "0";
            }
            int archKnown = 1;
            JSONObject withDevice = base.put("os_ver", osVersion).put("locale", this.localeProvider.locale());
            String[] abis = Build.SUPPORTED_ABIS;
            // Only the first supported ABI is checked; arm64-v8a is sent as arm64 and x86_64 as
            // x64. Any other ABI leaves out the arch field.
            String arch = (abis == null || abis.length == 0) ? null : abis[0];
            if (Intrinsics.areEqual(arch, "arm64-v8a")) {
                arch = "arm64";
            } else if (Intrinsics.areEqual(arch, "x86_64")) {
                arch = "x64";
            } else {
                archKnown = 0;
                arch = null;
            }
            if (archKnown != 0) {
                withDevice.put("arch", arch);
            }
            withDevice.getClass();
            JSONObject body = withDevice.put("events", new JSONArray((Collection) batch));
            Uploader uploader = this.uploader;
            body.getClass();
            List list = batch;
            status = ((Number) uploader.invoke(body)).intValue();
            // Status 0, 429 or any value of 500 or more stops the flush and keeps the batch for a
            // later call. Any other status, including other 4xx codes, counts as delivered.
            if (status == 0 || status == 429 || status >= 500) {
                return;
            }
            synchronized (this.lock) {
                // Removes the uploaded events; events queued during the upload stay for the next
                // batch.
                this.pending.removeAll((Collection) CollectionsKt.toSet(list));
            }
        }
    }

    /** The count property of client_ip_list_view: 0, 1, 2_5, 6_20, 21_100 or 100_plus. */
    public static String countBucket(int n) {
        // For example, 7 gives "6_20", 100 gives "21_100" and 101 gives "100_plus"; negatives give
        // "0".
        if (n <= 0) return "0";
        if (n == 1) return "1";
        if (n <= 5) return "2_5";
        if (n <= 20) return "6_20";
        if (n <= 100) return "21_100";
        return "100_plus";
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Shared by the events that take no properties.
        Map marker = MapsKt.emptyMap();
        Pair appOpen = new Pair("client_app_open", Collections.singletonMap("first_run", new EnumProperty(new String[]{"yes", "no"}, (byte) 12)));
        Pair crash = new Pair("client_crash", MapsKt.mapOf(new Pair[]{
                new Pair("kind", new EnumProperty(new String[]{"main", "renderer", "browser_module", "gpu", "hang"}, (byte) 12)),
                new Pair("crashed_version", new EntryFormatter((byte) 21))
        }));
        Pair signInStart = new Pair("client_sign_in_start", Collections.singletonMap("method", new EnumProperty(new String[]{"console_consent", "password", "other"}, (byte) 12)));
        Pair signInResult = new Pair("client_sign_in_result", MapsKt.mapOf(new Pair[]{
                new Pair("result", new EnumProperty(new String[]{"ok", "fail"}, (byte) 12)),
                new Pair("code", new EnumProperty(new String[]{"cancelled", "expired", "denied", "network", "server", "other"}, (byte) 12))
        }));
        Pair signOut = new Pair("client_sign_out", marker);
        Pair tabView = new Pair("client_tab_view", Collections.singletonMap("tab", new EnumProperty(new String[]{"mine", "envs", "market", "wallet", "tunnel", "settings"}, (byte) 12)));
        Pair ipListView = new Pair("client_ip_list_view", MapsKt.mapOf(new Pair[]{
                new Pair("state", new EnumProperty(new String[]{"loaded", "empty", "error"}, (byte) 12)),
                new Pair("count", new EnumProperty(new String[]{"0", "1", "2_5", "6_20", "21_100", "100_plus"}, (byte) 12))
        }));
        Pair ipTest = new Pair("client_ip_test", MapsKt.mapOf(new Pair[]{
                new Pair("result", new EnumProperty(new String[]{"ok", "mismatch", "fail"}, (byte) 12)),
                new Pair("code", new EnumProperty(new String[]{"timeout", "auth", "refused", "dns", "geo_mismatch", "other"}, (byte) 12)),
                new Pair("protocol", new EnumProperty(new String[]{"http", "socks5"}, (byte) 12))
        }));
        Pair browserOpen = new Pair("client_browser_open", MapsKt.mapOf(new Pair[]{
                new Pair("result", new EnumProperty(new String[]{"ok", "fail"}, (byte) 12)),
                new Pair("code", new EnumProperty(new String[]{"module_missing", "proxy_fail", "launch_fail", "cancelled", "other"}, (byte) 12)),
                new Pair("profile", new EnumProperty(new String[]{"new", "existing"}, (byte) 12))
        }));
        Pair buyClick = new Pair("client_buy_click", MapsKt.mapOf(new Pair[]{
                new Pair("product", new EnumProperty(new String[]{"static_residential", "ai_isp", "dynamic_payg", "static_datacenter"}, (byte) 12)),
                new Pair("from", new EnumProperty(new String[]{"market", "ip_row", "empty_state", "banner", "other"}, (byte) 12))
        }));
        Pair topupClick = new Pair("client_topup_click", Collections.singletonMap("from", new EnumProperty(new String[]{"wallet", "insufficient", "banner", "other"}, (byte) 12)));
        Pair renewClick = new Pair("client_renew_click", Collections.singletonMap("from", new EnumProperty(new String[]{"ip_row", "expiring_notice", "other"}, (byte) 12)));
        Pair ordersClick = new Pair("client_orders_click", marker);
        Pair consoleReturn = new Pair("client_console_return", MapsKt.mapOf(new Pair[]{
                new Pair("kind", new EnumProperty(new String[]{"buy", "topup", "renew", "orders"}, (byte) 12)),
                new Pair("outcome", new EnumProperty(new String[]{"changed", "unchanged", "unknown"}, (byte) 12))
        }));
        Pair supportClick = new Pair("client_support_click", Collections.singletonMap("from", new EnumProperty(new String[]{"row", "settings", "error"}, (byte) 12)));
        Pair ticketOpen = new Pair("client_ticket_open", marker);
        Pair diagUpload = new Pair("client_diag_upload", Collections.singletonMap("result", new EnumProperty(new String[]{"ok", "fail"}, (byte) 12)));
        // Names missing from this map make track return false.
        EVENT_SCHEMA = MapsKt.mapOf(new Pair[]{appOpen, crash, signInStart, signInResult, signOut, tabView, ipListView, ipTest, browserOpen, buyClick, topupClick, renewClick, ordersClick, consoleReturn, supportClick, ticketOpen, diagUpload});
    }
}
