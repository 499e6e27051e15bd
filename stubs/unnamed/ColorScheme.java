// Stand-in for material3 ColorScheme (its surface colour).
package unnamed;

public final class ColorScheme {
    public final long surface;

    public ColorScheme(long surface) {
        this.surface = surface;
    }
}
