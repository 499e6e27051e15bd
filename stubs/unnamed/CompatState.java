// Stand-in for emoji2's EmojiCompat instance state.
package unnamed;

import android.os.Handler;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CompatState {
    public SpanFactory spanFactory;
    public GlyphChecker glyphChecker;
    public final Object lock = new ReentrantReadWriteLock();
    public byte loadState;
    public final ArrayList callbacks = new ArrayList();
    public Handler handler;

    /**
     * Empty here, while EmojiCompat records the failure and notifies callbacks.
     */
    public void onFailed(Throwable throwable) {
    }
}
