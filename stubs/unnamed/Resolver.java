// Stand-in for an unidentified resolver interface.
package unnamed;

public interface Resolver {
    Object resolve(Object key);
}
