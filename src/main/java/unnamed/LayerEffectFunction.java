package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayerEffectFunction implements Function2 {
   public final byte mode;
   public final kg0[] layers;

   public LayerEffectFunction(kg0[] layers, byte mode) {
      this.mode = mode;
      this.layers = layers;
   }

   @Override
   public final Object invoke(Object receiver, Object value) {
      w91 placement = (w91)receiver;
      // The value must be a Float; any other type throws ClassCastException.
      float amount = (Float)value;
      float result;
      // Any nonzero mode passes true; only 0 passes false.
      if (this.mode != 0) {
         result = ia0.y(placement, true, this.layers, amount);
      } else {
         result = ia0.y(placement, false, this.layers, amount);
      }

      return result;
   }
}
