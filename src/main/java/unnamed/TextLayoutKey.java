/*
 * Immutable layout key whose equals and hashCode cover every field except serial. Two keys built
 * from the same values are therefore equal and hash alike, even though each one gets a distinct
 * serial at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutKey {
   /**
    * Next serial to hand out; it is incremented under idLock so concurrent constructors get
    * distinct values, and it wraps to negative past Integer.MAX_VALUE.
    */
   public static int instanceCount;
   public static final SentinelValue idLock = new SentinelValue((byte) 18);
   public final String label;
   public final float width;
   public final float height;
   public final float offsetX;
   public final float offsetY;
   public final Shape shape;
   public final long timeoutMillis;
   public final int maxLines;
   public final boolean visible;
   public final int serial;

   public TextLayoutKey(String label, float width, float height, float offsetX, float offsetY, Shape shape, long timeoutMillis, int maxLines, boolean visible) {
      int serial;
      // The serial is taken before any field is assigned and is stored last.
      synchronized (idLock) {
         serial = instanceCount++;
      }
      this.label = label;
      this.width = width;
      this.height = height;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.shape = shape;
      this.timeoutMillis = timeoutMillis;
      this.maxLines = maxLines;
      this.visible = visible;
      this.serial = serial;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is equal at once; null or any other type is unequal.
      if (this != other) {
         if (other instanceof TextLayoutKey) {
            TextLayoutKey key = (TextLayoutKey) other;
            String otherLabel = key.label;
            if (Intrinsics.areEqual(this.label, otherLabel) && FloatCompare.equal(this.width, key.width) && FloatCompare.equal(this.height, key.height) && FloatCompare.equal(this.offsetX, key.offsetX) && FloatCompare.equal(this.offsetY, key.offsetY) && this.shape.equals(key.shape)) {
               long otherTimeout = key.timeoutMillis;
               if (LongUnits.equal(this.timeoutMillis, otherTimeout) && this.maxLines == key.maxLines && this.visible == key.visible) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each field is folded into the running hash with multiplier 31, in the same order that
      // equals checks them, starting with label.
      int hash = this.label.hashCode() * 31;
      int withWidth = Templates.combineFloat(this.width, hash, 31);
      int withHeight = Templates.combineFloat(this.height, withWidth, 31);
      int withOffsetX = Templates.combineFloat(this.offsetX, withHeight, 31);
      int withOffsetY = Templates.combineFloat(this.offsetY, withOffsetX, 31);
      int withShape = (this.shape.hashCode() + withOffsetY) * 31;
      int withTimeout = Templates.combineLong(withShape, 31, this.timeoutMillis);
      int withMaxLines = Templates.combineInt(this.maxLines, withTimeout, 31);
      // visible adds Boolean.hashCode, 1231 for true or 1237 for false, without a further
      // multiply.
      return Boolean.hashCode(this.visible) + withMaxLines;
   }
}
