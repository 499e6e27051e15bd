/*
 * Element that binds a NodeTarget to a WrapperNode. update swaps the target on an existing node
 * and invalidates it, and equality uses target identity.
 */
package unnamed;

public final class WrapperNodeElement extends Node {

   public final NodeTarget node;

   public WrapperNodeElement(NodeTarget node) {
      this.node = node;
   }

   @Override
   public final ModifierNode create() {
      WrapperNode node = new WrapperNode();
      node.target = this.node;
      return node;
   }

   @Override
   public final void update(ModifierNode node) {
      WrapperNode wrapper = (WrapperNode)node;
      wrapper.target = this.node;
      // Invalidating after the swap makes the node act on the new target and not keep stale
      // output.
      Ui.invalidateNode(wrapper);
   }

   @Override
   public final int hashCode() {
      // Requires a non-null target; the hash comes from the target alone, matching the identity
      // check in equals.
      return this.node.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof WrapperNodeElement) {
            NodeTarget otherNode = ((WrapperNodeElement)other).node;
            if (this.node == otherNode) {
               return true;
            }
         }

         return false;
      }
   }
}
