// Stand-in for androidx.core's WindowInsetsAnimationCompat: a.b() = duration millis.
package unnamed;

public class InsetsAnimation {
    public final Impl a = new Impl();

    public static final class Impl {
        public long b() {
            return 0L;
        }
    }
}
