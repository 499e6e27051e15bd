// Stand-in for Compose ui's LayoutModifierNode.
package unnamed;

public interface LayoutMeasuringNode {
    MeasureOutcome measure(MeasuringScope scope, MeasurableItem measurable, long constraints);
}
