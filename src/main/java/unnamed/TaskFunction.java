/*
 * Runs one of three bodies, picked by the kind byte, over the stored context, argument and int
 * tag, and each returns Unit. Kind 0 walks a scope's tracked-instance map; for each entry whose
 * value is not tag, it removes that entry's observation from the receiving composition and then
 * the entry itself. Kind 1 places a child shifted by a clamped scroll offset. The remaining branch
 * updates a text field's vertical scroller from the cursor position and places the child at the
 * negated scroll offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskFunction implements Function1 {
   /**
    * 0 and 1 select their own branches in invoke; every other value, including the 2 set by the
    * three-argument constructor, takes the scroller branch.
    */
   public final byte kind;
   public final Object context;
   /**
    * Kind 0: the token and the value an entry must hold to be kept; kind 1: the upper bound on the
    * scroll offset; other kinds: passed to position.update with the child height.
    */
   public final int tag;
   public final Object argument;

   /**
    * Kind-2 constructor for the scroller branch; argument is the Placeable to position.
    */
   public TaskFunction(VerticalScrollLayoutModifier context, Placeable argument, int tag) {
      this.kind = 2;
      this.context = context;
      this.argument = argument;
      this.tag = tag;
   }

   public TaskFunction(byte kind, int tag, Object context, Object argument) {
      this.kind = kind;
      this.context = context;
      this.tag = tag;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object receiver) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int tag = this.tag;
      Object argument = this.argument;
      Object context = this.context;
      switch (kind) {
         case 0: {
            RestartScope scope = (RestartScope)context;
            MutableObjectIntMap map = (MutableObjectIntMap)argument;
            Composition target = (Composition)receiver;
            // Nothing is pruned unless scope.currentToken equals tag, Intrinsics.areEqual accepts map
            // against scope.trackedInstances, and the receiver is a CompositionImpl.
            if (scope.currentToken == tag && Intrinsics.areEqual(map, scope.trackedInstances) && target instanceof CompositionImpl) {
               long[] metadata;
               long word;
               groups: {
                  // Each long holds eight one-byte slot markers, and a marker below 128 marks a
                  // slot with an entry to visit.
                  metadata = map.metadata;
                  // Groups 0 through lastGroup are scanned, so three words give groups 0 and 1,
                  // and fewer than two words scan nothing.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;

                     while (true) {
                        word = metadata[group];
                        // only groups of eight metadata bytes with a slot to visit are scanned
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           int slotCount = 8;
                           // Before the last group, distance is negative and slotCount stays 8; at
                           // the last group distance is 0, ~0 >>> 31 is 1, and only 7 slots are
                           // read.
                           int distance = group - lastGroup;
                           if (distance >>> 31 == 0) {
                              slotCount = 8 - (~distance >>> 31);
                           }

                           int slot = 0;

                           while (slot < slotCount) {
                              if ((word & 255L) < 128L) {
                                 // Position in keys and values; for example, group 2, slot 3 is
                                 // index 19.
                                 int index = (group << 3) + slot;
                                 Object key = map.keys[index];
                                 boolean stale;
                                 // An entry whose value differs from tag is stale.
                                 if (map.values[index] != tag) {
                                    stale = true;
                                 } else {
                                    stale = false;
                                 }

                                 if (stale) {
                                    CompositionImpl composition = (CompositionImpl)target;
                                    MutableScatterSet observed = composition.observations;
                                    // Drops the pairing of key with this scope from the
                                    // composition's observations.
                                    ScopeMap.remove(observed, key, scope);
                                    // A derived state loses its derivedStates entry only once no
                                    // scope observes it, and it is added to trackedDependencies
                                    // when that set exists.
                                    if (key instanceof DerivedState) {
                                       DerivedState derived = (DerivedState)key;
                                       if (!observed.contains(derived)) {
                                          ScopeMap.removeScope(composition.derivedStates, derived);
                                       }

                                       MutableScatterSet tracked = scope.trackedDependencies;
                                       if (tracked != null) {
                                          tracked.add(key);
                                       }
                                    }
                                 }

                                 if (stale) {
                                    // Removal comes after the key has been reported, so the key is
                                    // still read from map.keys first.
                                    map.removeValueAt(index);
                                 }
                              }

                              // Moves the next slot's marker into the low eight bits.
                              word >>= 8;
                              slot++;
                           }

                           // Only the last group has fewer than 8 slots, so the scan ends after
                           // it.
                           if (slotCount != 8) {
                              break groups;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        group++;
                     }
                  }
               }
            }

            return unit;
         }
         case 1: {
            ScrollingLayoutNode layout = (ScrollingLayoutNode)context;
            Placeable placeable = (Placeable)argument;
            PlacementScope placement = (PlacementScope)receiver;
            // The offset is clamped to 0..tag and the child is shifted by its negation: tag 100
            // with offset 150 gives -100, and offset -5 gives 0.
            int offset = layout.state.value.getIntValue();
            if (offset < 0) {
               offset = 0;
            }

            if (offset <= tag) {
               tag = offset;
            }

            int shift = -tag;
            // When layout.reversed is set, the negated tag goes in the last argument and the third is 0;
            // otherwise the reverse.
            if (layout.reversed) {
               offset = shift;
               shift = 0;
            } else {
               offset = 0;
            }

            // The flag is true only for the duration of this one placeRelative call.
            placement.motionFrameOfReferencePlacement = true;
            PlacementScope.placeRelative(placement, placeable, shift, offset);
            placement.motionFrameOfReferencePlacement = false;
            return unit;
         }
         default: {
            VerticalScrollLayoutModifier scroller = (VerticalScrollLayoutModifier)context;
            Placeable placeable = (Placeable)argument;
            PlacementScope placement = (PlacementScope)receiver;
            int cursor = scroller.cursorOffset;
            TextFieldScrollerPosition position = scroller.scrollerPosition;
            TransformedText transformed = scroller.transformedText;
            // The provider may return null, in which case null is passed on as the layout.
            TextLayoutResultProxy layoutResult = (TextLayoutResultProxy)scroller.textLayoutResultProvider.invoke();
            CursorRect cursorRect = TextFieldScroll.getCursorRectInScroller(placement, cursor, transformed, layoutResult != null ? layoutResult.value : null, false, placeable.width);
            // Updates the vertical scroller from the cursor rectangle, which is computed with the
            // child's width, together with tag and the child's height.
            position.update(ScrollAxis.Vertical, cursorRect, tag, placeable.height);
            // Reads position.offsetState after the update above, so the two calls must stay in this order.
            PlacementScope.place(placement, placeable, 0, Math.round(-position.offsetState.getFloatValue()));
            return unit;
         }
      }
   }
}
