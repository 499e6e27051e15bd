/*
 * Layout modifier node that hands each measure pass to a replaceable measureBlock.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class MeasureBlockModifierNode extends ModifierNode implements LayoutMeasuringNode {

   public Function3 measureBlock;

   @Override
   public MeasureOutcome measure(MeasuringScope receiver, MeasurableItem measurable, long constraints) {
      // measureBlock must be assigned before the first measure; the raw constraints long is
      // wrapped in ConstraintsValue before the call.
      return (MeasureOutcome)this.measureBlock.invoke(receiver, measurable, new ConstraintsValue(constraints));
   }

   @Override
   public String toString() {
      return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
   }
}
