// Stand-in for Compose's LocalContext and LocalResources.
package unnamed;

public final class AndroidCompositionLocals {
    public static final ProvidableCompositionLocal LocalContext = new ProvidableCompositionLocal(null);
    public static final ProvidableCompositionLocal LocalResources = new ProvidableCompositionLocal(null);

    private AndroidCompositionLocals() {
    }
}
