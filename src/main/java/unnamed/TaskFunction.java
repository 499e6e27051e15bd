package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind field picks one of three bodies. The first constructor always builds kind 2; the second
 * takes the kind from the caller.
 */
public final class TaskFunction implements Function1 {
   public final byte kind;
   public final Object context;
   public final int tag;
   public final Object argument;

   public TaskFunction(v52 context, x91 argument, int tag) {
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
            c01 map = (c01)argument;
            ps target = (ps)receiver;
            // Nothing is pruned unless scope.e equals tag, Intrinsics.areEqual accepts map against scope.f, and
            // the receiver is a vs.
            if (scope.e == tag && Intrinsics.areEqual(map, scope.f) && target instanceof vs) {
               long[] metadata;
               long word;
               groups: {
                  metadata = map.a;
                  // The final metadata word is never scanned as a group; with three words, only
                  // groups 0 and 1 are.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;

                     while (true) {
                        word = metadata[group];
                        // only groups of eight metadata bytes with a slot to visit are scanned
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           int slotCount = 8;
                           int distance = group - lastGroup;
                           // slotCount is 8 for every group but the last, which scans 7. A count
                           // below 8 therefore means the last group is done and the scan ends.
                           if (distance >>> 31 == 0) {
                              slotCount = 8 - (~distance >>> 31);
                           }

                           int slot = 0;

                           while (slot < slotCount) {
                              // Only slots whose current metadata byte is below 128 are visited.
                              if ((word & 255L) < 128L) {
                                 // For example, group 2, slot 3 gives index 19.
                                 int index = (group << 3) + slot;
                                 Object key = map.b[index];
                                 boolean stale;
                                 // An entry whose c_2 value differs from tag is stale.
                                 if (map.c_2[index] != tag) {
                                    stale = true;
                                 } else {
                                    stale = false;
                                 }

                                 if (stale) {
                                    vs composition = (vs)target;
                                    m01 observed = composition.l;
                                    ScopeMap.I(observed, key, scope);
                                    if (key instanceof qz) {
                                       qz derived = (qz)key;
                                       if (!observed.c(derived)) {
                                          ScopeMap.L(composition.o, derived);
                                       }

                                       m01 tracked = scope.g;
                                       if (tracked != null) {
                                          tracked.k(key);
                                       }
                                    }
                                 }

                                 if (stale) {
                                    // Removal comes after the key has been reported, so the key is
                                    // still read from map.b first.
                                    map.f(index);
                                 }
                              }

                              // Moves the next slot's byte into the low eight bits; only those
                              // bits are tested.
                              word >>= 8;
                              slot++;
                           }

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
            dm1 layout = (dm1)context;
            x91 placeable = (x91)argument;
            w91 placement = (w91)receiver;
            int offset = layout.t.a.g();
            // Clamps offset to at least 0, then lowers tag to it: offset -5 becomes 0; tag 10 with
            // offset 4 becomes 4.
            if (offset < 0) {
               offset = 0;
            }

            if (offset <= tag) {
               tag = offset;
            }

            int shift = -tag;
            // When layout.u is set, the negated tag goes in the last argument and the third is 0;
            // otherwise the reverse.
            if (layout.u) {
               offset = shift;
               shift = 0;
            } else {
               offset = 0;
            }

            placement.f = true;
            w91.j(placement, placeable, shift, offset);
            placement.f = false;
            return unit;
         }
         default: {
            v52 scroller = (v52)context;
            x91 placeable = (x91)argument;
            w91 placement = (w91)receiver;
            int cursor = scroller.b;
            ry1 position = scroller.a;
            k22 transformed = scroller.c;
            wz1 layoutResult = (wz1)scroller.d.invoke();
            // A null layout result is passed on as null rather than skipped.
            wf1 cursorRect = ha0.t(placement, cursor, transformed, layoutResult != null ? layoutResult.a : null, false, placeable.f);
            position.a(ScrollAxis.Vertical, cursorRect, tag, placeable.g);
            // Reads position.a after the update above, so the two calls must stay in this order.
            w91.i(placement, placeable, 0, Math.round(-position.a.g()));
            return unit;
         }
      }
   }
}
