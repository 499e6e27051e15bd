/*
 * Handles the outcome of loading a MetadataRepo for a LoadHelper. A failure goes to the shared
 * state's onFailed. Success stores the repo and builds a DataRecord processor from the state's
 * span factory, glyph checker and any platform emoji exclusions. It then marks the state loaded
 * and posts the waiting callbacks to the state's handler.
 */
package unnamed;

import kotlin.collections.SetsKt;

import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class ConfigLoadCallback extends MetadataRepoLoaderCallback {
    public final LoadHelper owner;

    public ConfigLoadCallback(LoadHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable th) {
        this.owner.state.onFailed(th);
    }

    @Override
    public final void onSuccess(MetadataRepo metadata) {
        LoadHelper owner = this.owner;
        owner.metadata = metadata;
        MetadataRepo loaded = owner.metadata;
        CompatState state = owner.state;
        SpanFactory spanFactory = state.spanFactory;
        GlyphChecker glyphChecker = state.glyphChecker;
        Set set;
        // The platform supplies exclusions only on API 34 and later; earlier releases get an empty
        // set and add none.
        if (Build.VERSION.SDK_INT >= 34) {
            set = EmojiExclusions.getExclusions();
        } else {
            set = SetsKt.emptySet();
        }
        DataRecord processor = new DataRecord();
        processor.spanFactory = spanFactory;
        processor.metadata = loaded;
        processor.glyphChecker = glyphChecker;
        if (!set.isEmpty()) {
            // each exclusion is a sequence of code points
            for (int[] codePoints : (Set<int[]>) set) {
                int length = codePoints.length;
                // Building from code points turns supplementary characters into surrogate pairs,
                // so text.length() can exceed the array length.
                String text = new String(codePoints, 0, length);
                ExclusionEntry entry = new ExclusionEntry(text, (byte) 0);
                processor.addExclusion(text, 0, text.length(), 1, true, entry);
            }
        }
        owner.processor = processor;
        CompatState target = owner.state;
        ArrayList list = new ArrayList<>();
        ((ReadWriteLock) target.lock).writeLock().lock();
        try {
            // Setting loadState and draining the list under one write lock means each callback
            // waiting at that moment is dispatched exactly once.
            target.loadState = 1;
            list.addAll(target.callbacks);
            target.callbacks.clear();
        } finally {
            ((ReadWriteLock) target.lock).writeLock().unlock();
        }
        Handler handler = target.handler;
        byte loadState = target.loadState;
        handler.post(new CallbackDispatch(list, loadState, null));
    }
}
