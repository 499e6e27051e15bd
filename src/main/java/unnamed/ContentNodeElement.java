/*
 * Describes a content modifier node as eight fields: owner, colors, shape, placement, source,
 * border, enabled and clip. create builds a new ContentNode holding the same values. update pushes
 * them into an existing node through updateState, and equals and hashCode decide whether an
 * existing node can be kept and updated.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class ContentNodeElement extends Node {

   public final SourceState source;
   public final PlacementMode placement;
   public final boolean enabled;
   public final ColorSpec colors;
   public final ShapeSpec shape;
   public final BorderSpec border;
   public final boolean clip;
   public final OwnerSpec owner;

   public ContentNodeElement(OwnerSpec owner, ColorSpec colors, ShapeSpec shape, PlacementMode placement, SourceState source, BorderSpec border, boolean enabled, boolean clip) {
      this.source = source;
      this.placement = placement;
      this.enabled = enabled;
      this.colors = colors;
      this.shape = shape;
      this.border = border;
      this.clip = clip;
      this.owner = owner;
   }

   @Override
   public final ModifierNode create() {
      // Assigning every field directly means a fresh node starts with exactly this element's
      // configuration.
      ModifierNode r = new ContentNode();
      ContentNode node = (ContentNode) r;
      node.source = this.source;
      node.placement = this.placement;
      node.enabled = this.enabled;
      node.colors = this.colors;
      node.shape = this.shape;
      node.border = this.border;
      node.clip = this.clip;
      node.owner = this.owner;
      return r;
   }

   @Override
   public final void update(ModifierNode r) {
      ContentNode node = (ContentNode) r;
      ShapeSpec shape = this.shape;
      BorderSpec border = this.border;
      // updateState takes clip before enabled, an order that differs from the constructor, so
      // swapping arguments here would silently exchange the two flags.
      node.updateState(this.owner, this.colors, shape, this.placement, this.source, border, this.clip, this.enabled);
   }

   @Override
   public final int hashCode() {
      // source and placement are dereferenced without a null check, so both must be non-null;
      // colors, shape, border and owner may be null and contribute 0.
      int hash = this.source.hashCode();
      hash = hash * 31 + this.placement.hashCode();
      hash = hash * 31 + Boolean.hashCode(this.enabled);
      hash = hash * 31 + Boolean.hashCode(false);
      int scaled = hash * 31;
      ColorSpec colors = this.colors;
      hash = scaled + (colors != null ? colors.hashCode() : 0);
      scaled = hash * 31;
      ShapeSpec shape = this.shape;
      hash = scaled + (shape != null ? shape.hashCode() : 0);
      scaled = hash * 31;
      BorderSpec border = this.border;
      hash = scaled + (border != null ? border.hashCode() : 0);
      scaled = Templates.addBooleanHash(hash * 31, 31, this.clip);
      OwnerSpec owner = this.owner;
      hash = scaled + (owner != null ? owner.hashCode() : 0);
      return hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         Class ownClass = ContentNodeElement.class;
         // An exact class match is required rather than instanceof, so a subclass never equals
         // this element.
         if (ownClass == otherClass) {
            ContentNodeElement that = (ContentNodeElement)other;
            // placement is compared by identity and source through equals; the nullable fields go
            // through areEqual, so two nulls count as equal.
            if (this.source.equals(that.source) && this.placement == that.placement && this.enabled == that.enabled && Intrinsics.areEqual(this.colors, that.colors) && Intrinsics.areEqual(this.shape, that.shape) && Intrinsics.areEqual(this.border, that.border) && this.clip == that.clip && Intrinsics.areEqual(this.owner, that.owner)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }
}
