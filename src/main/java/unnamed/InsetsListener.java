/*
 * Mirrors window-inset changes for one view into a shared ViewInsetsState, from both inset
 * animation callbacks and plain inset dispatch. onPrepare marks an animation as pending,
 * onApplyWindowInsets records the latest insets and target, onStart ends the prepare phase,
 * onProgress forwards each frame, and onEnd applies the saved final insets. On API 30, run() is
 * posted from onApplyWindowInsets and applies the saved insets only if onStart has not cleared
 * inProgress by then. The two flags decide whether incoming insets are applied at once or left to
 * the animation.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsListener
        extends InsetsAnimationCallbackBase
        implements Runnable, ViewInsetsHandler, View.OnAttachStateChangeListener {

    public final ViewInsetsState insetsState;
    /**
     * Latest insets from onApplyWindowInsets, kept until onEnd or run() applies them. Both then
     * set it back to null.
     */
    public InsetsCompat lastInsets;
    /**
     * True only between onPrepare and onStart, or until run() gives up waiting for onStart.
     */
    public boolean inProgress;
    /**
     * Set by onPrepare and cleared by onEnd or run(). While it is set, onApplyWindowInsets leaves
     * the source and the state update to the animation.
     */
    public boolean pendingDispatch;

    public InsetsListener(ViewInsetsState insetsState) {
        // The base class gets mode 1 when the state's consumes flag is clear and mode 0 when it is set.
        super(!insetsState.consumes ? 1 : 0);
        this.insetsState = insetsState;
    }

    @Override
    public final void onPrepare(InsetsAnimation insetsAnimation) {
        inProgress = true;
        pendingDispatch = true;
    }

    @Override
    public final InsetsBounds onStart(InsetsAnimation insetsAnimation, InsetsBounds insetsBounds) {
        inProgress = false;
        return insetsBounds;
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insetsCompat, List list) {
        // Every progress frame goes to the shared state. Only the returned value depends on consumes.
        ViewInsetsState.update(insetsState, insetsCompat);
        InsetsCompat insetsCompat2;
        if (insetsState.consumes) {
            insetsCompat2 = InsetsCompat.CONSUMED;
        } else {
            insetsCompat2 = insetsCompat;
        }
        return insetsCompat2;
    }

    @Override
    public final void onEnd(InsetsAnimation insetsAnimation) {
        // Clearing both flags here makes later inset dispatches apply directly again.
        inProgress = false;
        pendingDispatch = false;
        InsetsCompat insetsCompat = lastInsets;
        // Saved insets are applied at the end only if insetsAnimation.impl.getDurationMillis() is positive and
        // onApplyWindowInsets stored insets during this animation.
        if (insetsAnimation.impl.getDurationMillis() > 0L && insetsCompat != null) {
            InsetsData data = insetsCompat.impl;
            insetsState.imeAnimationSource.setValue(Ui.toInsetValues(data.getInsets(8)));
            insetsState.imeAnimationTarget.setValue(Ui.toInsetValues(data.getInsets(8)));
            ViewInsetsState.update(insetsState, insetsCompat);
        }
        lastInsets = null;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        this.lastInsets = insets;
        insetsState.imeAnimationTarget.setValue(Ui.toInsetValues(insets.impl.getInsets(8)));
        // Between onPrepare and onStart the insets are held, not applied. On API levels other than
        // 30 they wait for onEnd.
        if (inProgress) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!pendingDispatch) {
            // With no animation pending, source and target both take the new type-8 insets and the
            // state updates at once.
            insetsState.imeAnimationSource.setValue(Ui.toInsetValues(insets.impl.getInsets(8)));
            ViewInsetsState.update(insetsState, insets);
        }
        // When consumes is set, InsetsCompat.CONSUMED is returned instead of the received insets.
        InsetsCompat result = insetsState.consumes ? InsetsCompat.CONSUMED : insets;
        return result;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Requests a fresh dispatch on attach, so onApplyWindowInsets fills the state without
        // waiting for an inset change.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        if (inProgress) {
            inProgress = false;
            pendingDispatch = false;
            InsetsCompat insetsCompat = this.lastInsets;
            if (insetsCompat != null) {
                insetsState.imeAnimationSource.setValue(Ui.toInsetValues(insetsCompat.impl.getInsets(8)));
                ViewInsetsState.update(insetsState, insetsCompat);
                this.lastInsets = null;
            }
        }
    }
}
