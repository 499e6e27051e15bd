// Stand-in for an unidentified R8 base class.
package unnamed;

public class hu0 {
}
