// Stand-in for an animation step callback.
package unnamed;

import kotlin.jvm.internal.Ref;

public class SnapStepAction {
    public final SourceSpec source;
    public final Ref.ObjectRef spec;
    public final Ref.FloatRef target;
    public final ConfigSpec config;
    public final Ref.BooleanRef active;
    public final int kind;

    public SnapStepAction(SourceSpec source, Ref.ObjectRef spec, Ref.FloatRef target, ConfigSpec config, Ref.BooleanRef active, int kind) {
        this.source = source;
        this.spec = spec;
        this.target = target;
        this.config = config;
        this.active = active;
        this.kind = kind;
    }
}
