/*
 * A MutableState that forwards every read and write to the wrapped delegate and also carries an
 * Owner, which getOwner returns for its SuspendResult role.
 */
package unnamed;

public final class DelegatedState implements MutableState, SuspendResult {
    public final MutableState delegate;
    public final Owner owner;

    public DelegatedState(MutableState mutableState, Owner owner) {
        this.delegate = mutableState;
        this.owner = owner;
    }

    @Override
    public final Owner getOwner() {
        return this.owner;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }
}
