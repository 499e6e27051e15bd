// Stand-in for a bounds provider.
package unnamed;

public interface Provider {
    FloatRect bounds();
}
