package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Start pages of the AI services, by the ids of FeatureTags.DEFAULTS; the browser accepts only these. */
public final class AllowedUrls {

    public static final Map<String, String> urls;

    static {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("chatgpt", "https://chatgpt.com/");
        map.put("claude", "https://claude.ai/");
        map.put("gemini", "https://gemini.google.com/");
        map.put("grok", "https://grok.com/");
        urls = Collections.unmodifiableMap(map);
    }

    private AllowedUrls() {
    }
}
