package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsListener
        extends InsetsAnimationCallbackBase
        implements Runnable, ViewInsetsHandler, View.OnAttachStateChangeListener {

    public final ViewInsetsState insetsState;
    public InsetsCompat lastInsets;
    public boolean inProgress;
    public boolean pendingDispatch;

    public InsetsListener(ViewInsetsState insetsState) {
        // The base class gets mode 1 when the state's s flag is clear and mode 0 when it is set.
        super(!insetsState.s ? 1 : 0);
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
        // Every progress frame goes to the shared state. Only the returned value depends on s.
        ViewInsetsState.b(insetsState, insetsCompat);
        InsetsCompat insetsCompat2;
        if (insetsState.s) {
            insetsCompat2 = InsetsCompat.b;
        } else {
            insetsCompat2 = insetsCompat;
        }
        return insetsCompat2;
    }

    @Override
    public final void onEnd(InsetsAnimation insetsAnimation) {
        inProgress = false;
        pendingDispatch = false;
        InsetsCompat insetsCompat = lastInsets;
        // Saved insets are applied at the end only if insetsAnimation.a.b() is positive and
        // onApplyWindowInsets stored insets during this animation.
        if (insetsAnimation.a.b() > 0L && insetsCompat != null) {
            InsetsData data = insetsCompat.a;
            insetsState.r.f(Ui.J(data.i(8)));
            insetsState.q.f(Ui.J(data.i(8)));
            ViewInsetsState.b(insetsState, insetsCompat);
        }
        // Cleared on every end, so a later run() cannot apply insets left over from this
        // animation.
        lastInsets = null;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        this.lastInsets = insets;
        insetsState.q.f(Ui.J(insets.a.i(8)));
        // Before onStart, only API 30 posts run() to apply the insets later. Other levels wait for
        // onEnd.
        if (inProgress) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!pendingDispatch) {
            insetsState.r.f(Ui.J(insets.a.i(8)));
            ViewInsetsState.b(insetsState, insets);
        }
        // When s is set, InsetsCompat.b is returned instead of the received insets.
        InsetsCompat result = insetsState.s ? InsetsCompat.b : insets;
        return result;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // onStart or onEnd may clear inProgress before the posted runnable fires. In that case
        // this does nothing.
        if (inProgress) {
            inProgress = false;
            pendingDispatch = false;
            InsetsCompat insetsCompat = this.lastInsets;
            if (insetsCompat != null) {
                insetsState.r.f(Ui.J(insetsCompat.a.i(8)));
                ViewInsetsState.b(insetsState, insetsCompat);
                this.lastInsets = null;
            }
        }
    }
}
