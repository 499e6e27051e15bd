// Stand-in for Compose ui's MeasureResult.
package unnamed;

public class MeasureOutcome {
}
