package unnamed;

import java.util.LinkedHashMap;

/** The AI service chips shown before an IP has been checked: id to name, in chip order. */
public final class FeatureTags {

    public static final LinkedHashMap<String, String> DEFAULTS = new LinkedHashMap<>();

    static {
        DEFAULTS.put("chatgpt", "ChatGPT");
        DEFAULTS.put("claude", "Claude");
        DEFAULTS.put("gemini", "Gemini");
        DEFAULTS.put("grok", "Grok");
    }

    private FeatureTags() {
    }
}
