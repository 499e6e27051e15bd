/*
 * Escapes text for HTML. Once, at class load, it also builds an unmodifiable list that pairs each
 * default service name with its URL, in the chip order of FeatureTags.DEFAULTS.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** HTML escaping for the info page, and its list of service links (label, url). */
public final class HtmlEscape {

    public static final List<Pair<String, String>> LINKS;

    static {
        ArrayList<Pair<String, String>> links = new ArrayList<>();
        for (Map.Entry<String, String> entry : FeatureTags.DEFAULTS.entrySet()) {
            links.add(new Pair<>(entry.getValue(), AllowedUrls.urls.get(entry.getKey())));
        }
        LINKS = Collections.unmodifiableList(links);
    }

    private HtmlEscape() {
    }

    /**
     * Replaces &, <, >, " and ' one char at a time and copies every other char. For example, a<b &
     * "c" becomes a&lt;b &amp; &quot;c&quot;. A null text throws on the length call.
     */
    public static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
