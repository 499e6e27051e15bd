// Stand-in for Compose ui's MeasureScope.
package unnamed;

public class MeasuringScope {
}
