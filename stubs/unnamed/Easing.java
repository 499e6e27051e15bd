// Stand-in for an easing curve.
package unnamed;

public interface Easing {
    double apply(double fraction);
}
