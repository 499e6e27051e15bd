/*
 * A BoundsHolder whose bounds come from a Provider.
 */
package unnamed;

public final class ProviderWrapper extends BoundsHolder {
    public final Provider provider;

    public ProviderWrapper(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final FloatRect getBounds() {
        return provider.bounds();
    }
}
