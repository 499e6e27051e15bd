// Stand-in for emoji2's EmojiCompat: b(text, offset) = start of the emoji ending at offset, or negative if none.
package unnamed;

public interface EmojiLookup {
    int b(String text, int offset);
}
