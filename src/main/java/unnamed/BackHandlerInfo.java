/*
 * Immutable value pairing an owner object with a long key, equal to another only when both owners
 * are equal and the keys match.
 */
package unnamed;

public final class BackHandlerInfo extends Spacer {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(Object another) {
        if(this != another) {
            if(another instanceof BackHandlerInfo) {
                BackHandlerInfo that = (BackHandlerInfo) another;
                if(owner.equals(that.owner) && compositeKey == that.compositeKey) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the owner hash plus Long.hashCode(compositeKey), built from the
        // same two fields equals compares; a null owner throws NullPointerException here and in
        // equals.
        int hash = owner.hashCode();
        hash *= 31;
        hash += Long.hashCode(compositeKey);
        return hash;
    }

    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ')';
    }
}
