/*
 * Turns a JSON array of proxy subscription records into SubscriptionState objects, skipping
 * entries that are not objects or lack a token id or IP. Most fields are read through
 * optTrimmedString and then defaulted or checked: protocol falls back to http, country code is
 * upper-cased, expiry is parsed as an ISO instant or left null, product must be a known kind, and
 * the AI tier is kept only for ai_isp with a short lowercase value. parsePurity reads the nested
 * purity object.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ProxyJsonParser {

    /**
     * Product values kept as they are; any other value becomes null.
     */
    public static final Set KNOWN_KINDS = SetsKt.setOf(new String[]{"ai_isp", "static_residential", "static_datacenter"});

    /**
     * One to sixteen lowercase ASCII letters or hyphens, anchored at both ends.
     */
    public static final Regex TIER_PATTERN = new Regex("^[a-z-]{1,16}$");

    public static ArrayList parseProxies(JSONArray jsonArray) {
        // A null array yields an empty range and so an empty list.
        IntRange range = RangesKt.until(0, jsonArray != null ? jsonArray.length() : 0);
        ArrayList<SubscriptionState> destination = new ArrayList<>();
        Iterator iterator = range.iterator();
        while (true) {
            IntProgressionIterator indices = (IntProgressionIterator) iterator;
            if (!indices.hasNext()) {
                return destination;
            }

            int index = indices.nextInt();

            // Entries that are not objects give null and are skipped.
            JSONObject opt = jsonArray.optJSONObject(index);
            SubscriptionState subscription = null;

            if (opt != null) {
                Object tokenIdValue = opt.opt("token_id");
                String tokenId;
                // A numeric token id is truncated to a long, so 42.9 becomes "42"; a string is
                // trimmed; any other type becomes empty, which drops the entry.
                if (tokenIdValue instanceof Number) {
                    tokenId = String.valueOf(((Number) tokenIdValue).longValue());
                } else if (tokenIdValue instanceof String) {
                    tokenId = StringsKt.trim((String) tokenIdValue).toString();
                } else {
                    tokenId = "";
                }

                String ip = optTrimmedString("ip", opt);

                // Both token id and IP must be non-empty for the entry to be kept.
                if (tokenId.length() != 0 && ip.length() != 0) {
                    Object statusValue = opt.opt("status");
                    String status;
                    if (statusValue instanceof String) {
                        status = (String) statusValue;
                    } else if (statusValue instanceof Number) {
                        Number statusNumber = (Number) statusValue;
                        // Numeric status 1 maps to "active"; other numbers keep their text, e.g. 0
                        // becomes "0".
                        status = statusNumber.intValue() == 1 ? "active" : statusNumber.toString();
                    } else {
                        status = "";
                    }
                    String kindString = optTrimmedString("kind", opt);
                    String areaCoerced = optTrimmedString("area", opt);
                    String protocol = optTrimmedString("protocol", opt);
                    if (protocol.length() == 0) {
                        protocol = "http";
                    }

                    Object expiresAtObj;

                    // A missing or malformed expires_at makes Instant.parse throw; the failure is
                    // captured and turned into null rather than rejecting the entry.
                    try {
                        expiresAtObj = Instant.parse(optTrimmedString("expires_at", opt));
                    } catch (Throwable thrown) {
                        expiresAtObj = new Result.Failure(thrown);
                    }
                    if (expiresAtObj instanceof Result.Failure) {
                        expiresAtObj = null;
                    }

                    Instant expiresAt = (Instant) expiresAtObj;
                    String hostCoerced = optTrimmedString("host", opt);

                    // A missing or non-numeric port defaults to 0.
                    int port = opt.optInt("port", 0);

                    String usernameCoerced = optTrimmedString("username", opt);

                    // The password is not trimmed, so surrounding spaces are kept.
                    String passwordCoerced = opt.isNull("password") ? "" : opt.optString("password", "");

                    // Locale.ROOT keeps upper-casing independent of the device locale.
                    String countryCodeCoerced = optTrimmedString("country_code", opt).toUpperCase(Locale.ROOT);

                    String regionCoerced = optTrimmedString("region", opt);

                    String cityCoerced = optTrimmedString("city", opt);

                    String timezoneCoerced = optTrimmedString("timezone", opt);

                    // auto_renew stays null when absent or JSON null, which keeps unknown apart
                    // from false.
                    Boolean autoRenew = opt.has("auto_renew") && !opt.isNull("auto_renew") ? Boolean.valueOf(opt.optBoolean("auto_renew")) : null;

                    PurityInfo purity = parsePurity(opt.optJSONObject("purity"));

                    String productKindCoerced = optTrimmedString("product", opt);
                    String productKind = KNOWN_KINDS.contains(productKindCoerced) ? productKindCoerced : null;

                    String tierStr = optTrimmedString("ai_tier", opt);
                    String tier = null;
                    // The tier needs both product "ai_isp" and a matching tier string: "pro"
                    // passes, but "Pro" or an empty string does not.
                    if (Intrinsics.areEqual(optTrimmedString("product", opt), "ai_isp") && TIER_PATTERN.matches(tierStr)) {
                        tier = tierStr;
                    }

                    subscription = new SubscriptionState(
                            tokenId,
                            kindString,
                            areaCoerced,
                            protocol,
                            status,
                            expiresAt,
                            ip,
                            hostCoerced,
                            port,
                            usernameCoerced,
                            passwordCoerced,
                            countryCodeCoerced,
                            regionCoerced,
                            cityCoerced,
                            timezoneCoerced,
                            autoRenew,
                            purity,
                            productKind,
                            tier
                    );
                }
            }

            if (subscription != null) {
                destination.add(subscription);
            }
        }
    }

    /**
     * Returns null for a missing purity object. The score becomes null when absent, JSON null or
     * NaN, which optDouble returns for non-numeric values. Level falls back to the status key when
     * empty, and an empty level or checked_at becomes null.
     */
    public static PurityInfo parsePurity(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Double score = jsonObject.has("score") && !jsonObject.isNull("score") ? jsonObject.optDouble("score") : null;
        if (score != null && score.isNaN()) {
            score = null;
        }

        String level = optTrimmedString("level", jsonObject);

        if (level.length() == 0) {
            level = optTrimmedString("status", jsonObject);
        }

        String levelCoerced = null;
        if (level.length() != 0) {
            levelCoerced = level;
        }

        String checkedAt = optTrimmedString("checked_at", jsonObject);
        String checkedAtCoerced = null;
        if (checkedAt.length() != 0) {
            checkedAtCoerced = checkedAt;
        }

        return new PurityInfo(score, levelCoerced, checkedAtCoerced);
    }

    public static String optTrimmedString(String key, JSONObject jsonObject) {
        // JSON null and missing keys both give an empty string, never the text "null".
        if (jsonObject.isNull(key)) {
            return "";
        }

        String optStringValue = jsonObject.optString(key, "");

        return StringsKt.trim(optStringValue).toString();
    }

    /**
     * Returns null when the key is missing, JSON null, or its trimmed text is empty. A whole
     * number below 1e15 in magnitude prints as an integer, e.g. 3.0 becomes "3", while 2.5 keeps
     * its own toString.
     */
    public static String optNormalizedString(String key, JSONObject jsonObject) throws JSONException {
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            double rounded;
            String strResult;
            Object value = jsonObject.get(key);
            if (value instanceof Number) {
                Number numberValue = (Number) value;
                rounded = numberValue.doubleValue();
                // Whole numbers are written without a fractional part.
                if (rounded == Math.floor(rounded) && !Double.isInfinite(rounded) && Math.abs(rounded) < 1.0E15d) {
                    strResult = String.valueOf((long) rounded);
                    return strResult;
                }
                strResult = numberValue.toString();
                return strResult;
            }
            strResult = StringsKt.trim(value.toString()).toString();

            if (strResult.length() == 0) {
                strResult = null;
            }

            return strResult;
        } else {
            return null;
        }
    }
}
