// Stand-in for Okio's hex digit decoding.
package unnamed;

public final class HexDigits {
    private HexDigits() {
    }

    public static int decodeHexDigit(char c) {
        // Also accepts non-ASCII Unicode digits, which Okio rejects.
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return digit;
    }
}
