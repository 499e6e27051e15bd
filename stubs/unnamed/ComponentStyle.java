// Stand-in for material3's indicator colors/style argument.
package unnamed;

public class ComponentStyle {
}
