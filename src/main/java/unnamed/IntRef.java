/*
 * Mutable int box starting at zero; toString prints the value plus the identity hash in hex, as
 * "IntRef(element = 3)@1b6d3586".
 */
package unnamed;

import kotlin.text.CharsKt;

public final class IntRef {
    public int value;

    public IntRef() {
        super();
        this.value = 0;
    }

    @Override
    public final String toString() {
        int value = this.value;
        int hashCode = hashCode();
        CharsKt.checkRadix(16);
        return "IntRef" + '(' + "element = " + value + ')' + '@' + Integer.toString(hashCode, 16);
    }
}
