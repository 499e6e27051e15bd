// Stand-in for a Compose animation source (applyStep, waitForTargetChange).
package unnamed;

import kotlin.jvm.internal.Ref;

public class SourceSpec {
    public void applyStep(MotionScope scope, float delta) {
    }

    public static boolean waitForTargetChange(SourceSpec source, Ref.ObjectRef spec, Ref.FloatRef target, ConfigSpec config, Ref.ObjectRef state, long timeoutMillis) {
        return false;
    }
}
