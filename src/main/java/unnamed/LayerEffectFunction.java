/*
 * Two-argument Kotlin function that casts its inputs to a PlacementScope and a Float, then returns
 * the float from ComposeFunctions.y over the stored layers, passing true when mode is nonzero and
 * false when it is zero.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayerEffectFunction implements Function2 {
   public final byte mode;
   public final LayerEffectInput[] layers;

   public LayerEffectFunction(LayerEffectInput[] layers, byte mode) {
      this.mode = mode;
      this.layers = layers;
   }

   @Override
   public final Object invoke(Object receiver, Object value) {
      PlacementScope placement = (PlacementScope)receiver;
      float amount = (Float)value;
      float result;
      if (this.mode != 0) {
         result = ComposeFunctions.y(placement, true, this.layers, amount);
      } else {
         result = ComposeFunctions.y(placement, false, this.layers, amount);
      }

      return result;
   }
}
