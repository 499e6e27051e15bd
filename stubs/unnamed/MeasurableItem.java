// Stand-in for Compose ui's Measurable.
package unnamed;

public class MeasurableItem {
}
