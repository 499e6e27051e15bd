/*
 * Wraps two function references for a DualRefNode. create copies both into a new node, and update
 * overwrites them on an existing one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class DualRefNodeElement extends Node {

   public final Function1 first;
   public final Function1 second;

   public DualRefNodeElement(Function1 first, Function1 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DualRefNodeElement)) {
         return false;
      } else {
         DualRefNodeElement that = (DualRefNodeElement)other;
         // Functions are compared by reference, so recreating a lambda each time makes elements
         // unequal and forces an update even when the behaviour is the same.
         if (this.first != that.first) {
            return false;
         } else {
            return this.second == that.second;
         }
      }
   }

   @Override
   public final ModifierNode create() {
      DualRefNode node = new DualRefNode();
      node.first = this.first;
      node.second = this.second;
      return node;
   }

   @Override
   public final void update(ModifierNode node) {
      DualRefNode target = (DualRefNode)node;
      target.first = this.first;
      target.second = this.second;
   }

   @Override
   public final int hashCode() {
      // Null functions hash as 0, matching equals, where two null references are identical.
      int result = (this.first != null ? this.first.hashCode() : 0) * 31;
      return result + (this.second != null ? this.second.hashCode() : 0);
   }
}
