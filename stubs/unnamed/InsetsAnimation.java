// Stand-in for androidx.core's WindowInsetsAnimationCompat (its duration in milliseconds).
package unnamed;

public class InsetsAnimation {
    public final Impl impl = new Impl();

    public static final class Impl {
        public long getDurationMillis() {
            return 0L;
        }
    }
}
