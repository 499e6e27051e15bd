/*
 * Passes the given size to WindowLimit unchanged, adding no behavior.
 */
package unnamed;

public final class StreamWindowLimit extends WindowLimit {
   public StreamWindowLimit(int size) {
      super(size);
   }
}
