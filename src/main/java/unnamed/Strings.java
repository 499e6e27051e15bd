package unnamed;

import android.content.Context;

import com.zallelin.client.R;

import java.util.Locale;

/**
 * Text helpers for the IP card and the info page: the flag of a country code, a place line, the
 * product-kind label and the sentence that describes a failed check.
 */
public final class Strings {

    private Strings() {
    }

    /** Two regional-indicator characters for a two-letter upper-case code, else "". */
    public static String flagEmoji(String countryCode) {
        if (countryCode == null || !countryCode.matches("[A-Z]{2}")) {
            return "";
        }
        int first = 0x1F1E6 + (countryCode.charAt(0) - 'A');
        int second = 0x1F1E6 + (countryCode.charAt(1) - 'A');
        return new String(new int[]{first, second}, 0, 2);
    }

    /** "place, Country" with blank parts skipped; "" when both are blank. */
    public static String placeName(Context context, String place, String countryCode) {
        StringBuilder out = new StringBuilder();
        if (place != null && !place.trim().isEmpty()) {
            out.append(place.trim());
        }
        if (countryCode != null && !countryCode.trim().isEmpty()) {
            Locale display = context.getResources().getConfiguration().getLocales().get(0);
            String country = new Locale("", countryCode.trim()).getDisplayCountry(display);
            if (out.length() > 0) {
                out.append(", ");
            }
            out.append(country);
        }
        return out.toString();
    }

    /** The label of the record's product kind; the raw kind when the product is not known. */
    public static String kindLabel(Context context, SubscriptionState subscription) {
        String product = subscription.productKind;
        if ("ai_isp".equals(product)) {
            return context.getString(R.string.kind_ai);
        } else if ("static_residential".equals(product)) {
            return context.getString(R.string.kind_residential);
        } else if ("static_datacenter".equals(product)) {
            return context.getString(R.string.kind_datacenter);
        }
        return subscription.kind;
    }

    /** One sentence for the failure code of a check; the "other" one for an unknown code or none. */
    public static String describeFailure(Context context, ProbeResult result) {
        String code = result.errorCode != null ? result.errorCode : "other";
        switch (code) {
            case "timeout":
                return context.getString(R.string.fail_timeout);
            case "auth":
                return context.getString(R.string.fail_auth);
            case "refused":
                return context.getString(R.string.fail_refused);
            case "dns":
                return context.getString(R.string.fail_dns);
            default:
                return context.getString(R.string.fail_other);
        }
    }
}
