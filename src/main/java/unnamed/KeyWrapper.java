/*
 * A Key wrapping one KeyPart: two wrappers are equal when their parts are equal, and the hash is
 * the part's hash times 31.
 */
package unnamed;

public final class KeyWrapper implements Key {
    public final KeyPart value;

    public KeyWrapper(KeyPart value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof KeyWrapper) && this.value.equals(((KeyWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() * 31;
    }
}
