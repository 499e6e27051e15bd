// Stand-in for the R8 base class whose getBounds ProviderWrapper overrides.
package unnamed;

public abstract class BoundsHolder {
    public abstract FloatRect getBounds();
}
