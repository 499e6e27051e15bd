// Stand-in for an animation config.
package unnamed;

public class ConfigSpec {
}
