// Stand-in for Compose foundation text helpers: getEmojiCompatIfLoaded (none here) and nextCodePointOffset (the next code-point offset or -1).
package unnamed;

public final class TextHelpers {
    private TextHelpers() {
    }

    public static EmojiLookup getEmojiCompatIfLoaded() {
        return null;
    }

    public static int nextCodePointOffset(int offset, String text) {
        return offset >= text.length() ? -1 : text.offsetByCodePoints(offset, 1);
    }

    // Compose text's TextRange(start, end) packing (used by the dead ParagraphInfo).
    public static long pack(int start, int end) {
        return (long) start << 32 | end & 4294967295L;
    }
}
