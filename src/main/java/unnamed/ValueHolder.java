/*
 * Spacer subclass carrying one mutable long, zero until assigned.
 */
package unnamed;

public final class ValueHolder extends Spacer {
    public long value;
}
