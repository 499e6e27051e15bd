// Stand-in for a plain marker object (Compose's Composer.Empty type; also used as a lock).
package unnamed;

public final class SentinelValue {
    public final byte tag;

    public SentinelValue(byte tag) {
        this.tag = tag;
    }
}
