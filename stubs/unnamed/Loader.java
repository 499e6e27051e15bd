// Stand-in for a library loader that ProxyTask kind 0 runs (content-capture batch; identity unclear).
package unnamed;

import android.util.LongSparseArray;

public final class Loader {
    private Loader() {
    }

    public static void loadInto(Batch batch, LongSparseArray target) {
    }
}
