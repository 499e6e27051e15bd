/*
 * Resolver that ignores the key and always resolves to itself.
 */
package unnamed;

public final class SelfAware extends AbstractStore implements Resolver {
    public Slot holder;

    @Override
    public final Object resolve(Object key) {
        return this;
    }
}
