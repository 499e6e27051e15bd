// Stand-in for an animation frame callback.
package unnamed;

import kotlin.jvm.internal.Ref;

public class SnapFrameAction {
    public final Ref.FloatRef lastValue;
    public final SourceSpec source;
    public final MotionScope scope;
    public final SnapStepAction onStep;
    public final int kind;

    public SnapFrameAction(Ref.FloatRef lastValue, SourceSpec source, MotionScope scope, SnapStepAction onStep, int kind) {
        this.lastValue = lastValue;
        this.source = source;
        this.scope = scope;
        this.onStep = onStep;
        this.kind = kind;
    }
}
