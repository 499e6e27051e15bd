// Stand-in for Compose's TextUnit sp, Spacer and material3 SnackbarHost.
package unnamed;

public final class Dimensions {
    private Dimensions() {
    }

    /** TextUnit packed as in Compose: unit type Sp in the high word, the float bits in the low word. */
    public static long sp(int value) {
        return sp((double) value);
    }

    public static long sp(double value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    /** Spacer: takes space only, so it adds no node. */
    public static void spacer(Composer composer, Modifier modifier) {
    }

    /** SnackbarHost: a snackbar node showing the host's current message. */
    public static void snackbarHost(SnackbarHostState host, Modifier modifier, Object snackbar, Composer composer, int changed, int mask) {
        composer.leaf("snackbar", (mask & 2) != 0 ? null : modifier).text = host.getCurrentMessage();
    }
}
