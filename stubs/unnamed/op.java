// Stand-in for material3 ColorScheme (p = surface).
package unnamed;

public final class op {
    public final long p;

    public op(long surface) {
        this.p = surface;
    }
}
