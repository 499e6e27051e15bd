// Stand-in for androidx.core's WindowInsetsAnimationCompat.Callback.
package unnamed;

import java.util.List;

public abstract class InsetsAnimationCallbackBase {
    public final int dispatchMode;

    public InsetsAnimationCallbackBase(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(InsetsAnimation animation) {
    }

    public InsetsBounds onStart(InsetsAnimation animation, InsetsBounds bounds) {
        return bounds;
    }

    public abstract InsetsCompat onProgress(InsetsCompat insets, List animations);

    public void onEnd(InsetsAnimation animation) {
    }
}
