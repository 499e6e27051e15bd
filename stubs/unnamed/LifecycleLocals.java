// Stand-in for lifecycle-runtime-compose's LocalLifecycleOwner.
package unnamed;

/**
 * Default is null here; lifecycle-runtime-compose's local throws when not provided.
 */
public final class LifecycleLocals {
    public static final ProvidableCompositionLocal LocalLifecycleOwner = new ProvidableCompositionLocal(null);

    private LifecycleLocals() {
    }
}
