// Stand-in for a snap configuration.
package unnamed;

public class SnapConfig {
}
