// Stand-in for emoji2's EmojiCompat: getEmojiStart(text, offset) = start of the emoji ending at offset, or negative if none.
package unnamed;

public interface EmojiLookup {
    int getEmojiStart(String text, int offset);
}
