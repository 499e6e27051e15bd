/*
 * A single Function1 whose kind byte selects one of many unrelated conversions. These include
 * wrapping integers, building service status labels and escaped HTML fragments, packing and
 * unpacking two-float offsets, and computing text deletion counts around a cursor. Others read
 * night mode from resources, write flags into a property map, and restore a scroll position from a
 * saved list. Each case casts the argument to the type it expects, so the wrong type for a kind
 * fails with ClassCastException. Several kinds only check the type by casting and return Unit.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TypeConverter implements Function1 {

    /**
     * Fixed at construction. Kinds 0 to 28 have their own cases, and any other value falls to the
     * List default.
     */
    public final byte kind;

    public TypeConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 6 wrap the same Integer into two different holder types.
                return new IntBox((Integer) arg);
            }

            case 1: {
                AiService entry = (AiService) arg;
                String label = entry.name;
                Boolean status = entry.available;
                String symbol;
                // Example: available TRUE gives "name ✓", FALSE gives "name ✗", and null gives
                // "name —".
                if (Intrinsics.areEqual(status, Boolean.TRUE)) {
                    symbol = "✓";
                } else if (Intrinsics.areEqual(status, Boolean.FALSE)) {
                    symbol = "✗";
                } else {
                    if (status != null) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    symbol = "—";
                }
                return label + " " + symbol;
            }

            case 2: {
                // Dereferences profile, so an item whose profile is null fails here.
                return ((ProfileItem) arg).profile.id;
            }

            case 3: {
                return ((CatalogItem) arg).key;
            }

            case 4: {
                return ((DataRecord) arg).b;
            }

            case 5: {
                return ((DataRecord) arg).c.b();
            }

            case 6: {
                return new IntHolder((Integer) arg);
            }

            case 7: {
                PropertyMap map = (PropertyMap) arg;
                PropertyKey[] keys = KeyTable.delegatedProperties;
                map.set(KeyNames.e, Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            case 8: {
                PackedOffset packed = (PackedOffset) arg;
                long combined = packed.packedValue;
                // The mask drops both sign bits, so the unspecified check matches NaN halves of
                // either sign. Any other value is split back into two floats, with the high 32
                // bits going to v1.
                long isUnspecified = 0x7FFFFFFF7FFFFFFFL;
                // Both halves holding NaN mark an unspecified offset
                Vector2D result = (combined & isUnspecified) != 9205357640488583168L
                        ? new Vector2D(
                        Float.intBitsToFloat((int) (combined >> 32)),
                        Float.intBitsToFloat((int) (packed.packedValue & 0xffffffffL)))
                        : VectorConstants.UnspecifiedOffsetVector;
                return result;
            }

            case 9: {
                Vector2D offset = (Vector2D) arg;
                // Masking v2's bits with 0xFFFFFFFF stops sign extension of a negative int from
                // filling the high half. Example: v1 = 1.0f (0x3F800000) and v2 = 2.0f
                // (0x40000000) pack to 0x3F80000040000000, and kind 8 splits that back into the
                // same pair.
                long packedResult = ((long) Float.floatToRawIntBits(offset.v1) << 32)
                        | (Float.floatToRawIntBits(offset.v2) & 4294967295L);
                return new PackedOffset(packedResult);
            }

            case 10: {
                ReceiverScope values = (ReceiverScope) arg;
                return Unit.INSTANCE;
            }

            case 11: {
                ContentScope values = (ContentScope) arg;
                return Unit.INSTANCE;
            }

            case 12: {
                DetailRow row = (DetailRow) arg;
                List escaped = HtmlEscape.LINKS;
                // Each data string passes through HtmlEscape.escape before it is joined with the
                // fixed tag strings. The tags themselves are not escaped.
                String html = Templates.page(
                        "<div class=f><span>",
                        HtmlEscape.escape(row.label),
                        "</span><b>",
                        HtmlEscape.escape(row.value),
                        "</b></div>"
                );
                return html;
            }

            case 13: {
                LabelPair pair = (LabelPair) arg;
                List escaped = HtmlEscape.LINKS;
                String html = Templates.page(
                        "<b>",
                        HtmlEscape.escape(pair.name),
                        " ",
                        HtmlEscape.escape(pair.status),
                        "</b>"
                );
                return html;
            }

            case 14: {
                String value = (String) arg;
                String html = Templates.concat("<small>", HtmlEscape.escape(value), "</small>");
                return html;
            }

            case 15: {
                Pair spec = (Pair) arg;
                String a = (String) spec.getFirst();
                String b = (String) spec.getSecond();
                // The second pair element becomes the href and the first becomes the link text,
                // both escaped.
                String html = Templates.page(
                        "<a href=\"",
                        HtmlEscape.escape(b),
                        "\">",
                        HtmlEscape.escape(a),
                        "</a>"
                );
                return html;
            }

            case 16: {
                String value = (String) arg;
                String html = Templates.concat("<li>", HtmlEscape.escape(value), "</li>");
                return html;
            }

            case 17: {
                PropertyMap thisRef = (PropertyMap) arg;
                PropertyKey[] keys = KeyTable.delegatedProperties;
                KeyType itemType = KeyNames.m;
                PropertyKey property = KeyTable.delegatedProperties[5];
                Boolean element = Boolean.TRUE;
                itemType.getClass();
                // itemType.getClass() makes a null key fail before set. The map then holds TRUE
                // under KeyNames.m.
                thisRef.set(itemType, element);
                return Unit.INSTANCE;
            }

            case 18: {
                TrackMetadata tracks = (TrackMetadata) arg;
                return Unit.INSTANCE;
            }

            case 19: {
                Resources res = (Resources) arg;
                res.getClass();
                // 48 and 32 are the platform's night-mode mask and night-yes values in
                // Configuration.uiMode, so this returns true only when night mode is on.
                return (res.getConfiguration().uiMode & 48) == 32;
            }

            case 20: {
                ((Integer) arg).intValue();
                // The unboxing above throws NullPointerException on a null argument. The number
                // itself is ignored.
                return NoneValue.INSTANCE;
            }

            case 21: {
                TextSelection selection = (TextSelection) arg;
                String full = selection.text.text;
                long range = selection.selection;
                int c = Constants.c;
                // The low 32 bits of the selection are used as the cursor index in cases 21 to 26.
                int cursor = (int) (range & 4294967295L);
                int resultIndex = -1;

                // A cursor at 0 or below leaves resultIndex at -1, so the method returns null with
                // no deletion.
                if (cursor > 0) {
                    EmojiLookup breaks = TextHelpers.getEmojiCompatIfLoaded();
                    if (breaks == null) {
                        if (cursor > 0) {
                            resultIndex = Character.offsetByCodePoints(full, cursor, -1);
                        }
                    } else {
                        // When breaks.getEmojiStart returns a negative value, the code steps back one code
                        // point, so a surrogate pair counts as one unit. Example: cursor 2 after a
                        // single pair gives index 0 and deletes 2 chars.
                        int offset = breaks.getEmojiStart(full, cursor - 1);
                        resultIndex = offset >= 0 ? offset :
                                (cursor > 0 ? Character.offsetByCodePoints(full, cursor, -1) : -1);
                    }
                }

                if (resultIndex == -1) {
                    return null;
                }
                // The count runs from the found start up to the cursor and goes in the first
                // DeleteSurrounding argument. The forward kinds put theirs in the second.
                int right = (int) (selection.selection & 4294967295L) - resultIndex;
                return new DeleteSurrounding(right, 0);
            }

            case 22: {
                TextSelection selection = (TextSelection) arg;
                String text = selection.text.text;
                long position = selection.selection;
                int c = Constants.c;
                int offset = (int) (position & 4294967295L);
                // TextHelpers.nextCodePointOffset gives -1 when there is no later position. The
                // resulting count is always measured forward from the cursor.
                offset = TextHelpers.nextCodePointOffset(offset, text);
                if (offset == -1) {
                    return null;
                }
                // Example: cursor 3 and a next offset of 4 give DeleteSurrounding(0, 1).
                int start = offset - (int) (selection.selection & 4294967295L);
                return new DeleteSurrounding(0, start);
            }

            case 23: {
                TextSelection selection = (TextSelection) arg;
                Number prev = selection.getPreviousWordOffset();
                if (prev == null) {
                    return null;
                }
                int index = prev.intValue();
                long position = selection.selection;
                int c = Constants.c;
                int current = (int) (position & 4294967295L);
                // Example: cursor 10 and a previous word start of 6 give DeleteSurrounding(4, 0).
                // Kind 25 measures back to the line start the same way, and kinds 24 and 26
                // measure forward to the next word or line end.
                int length = current - index;
                return new DeleteSurrounding(length, 0);
            }

            case 24: {
                TextSelection selection = (TextSelection) arg;
                Number next = selection.getNextWordOffset();
                if (next == null) {
                    return null;
                }
                int index = next.intValue();
                long position = selection.selection;
                int c = Constants.c;
                int current = (int) (position & 4294967295L);
                int length = index - current;
                return new DeleteSurrounding(0, length);
            }

            case 25: {
                TextSelection selection = (TextSelection) arg;
                Number opening = selection.getLineStartByOffset();
                if (opening == null) {
                    return null;
                }
                int index = opening.intValue();
                long position = selection.selection;
                int c = Constants.c;
                int current = (int) (position & 4294967295L);
                int length = current - index;
                return new DeleteSurrounding(length, 0);
            }

            case 26: {
                TextSelection selection = (TextSelection) arg;
                Number closing = selection.getLineEndByOffset();
                if (closing == null) {
                    return null;
                }
                int index = closing.intValue();
                long position = selection.selection;
                int c = Constants.c;
                int current = (int) (position & 4294967295L);
                int length = index - current;
                return new DeleteSurrounding(0, length);
            }

            case 27: {
                List pair = (List) arg;
                // The list holds the fraction at index 0 and the vertical flag at index 1.
                // getClass() on each makes a null entry fail fast. Example: [0.5f, true] restores
                // a vertical position at 0.5.
                Object saver = ScrollerPosition.Saver;
                Object vertical = pair.get(1);
                vertical.getClass();
                ScrollAxis orientation = ((Boolean) vertical).booleanValue()
                        ? ScrollAxis.Vertical
                        : ScrollAxis.Horizontal;
                Object value = pair.get(0);
                value.getClass();
                float fraction = (Float) value;
                return new ScrollerPosition(orientation, fraction);
            }

            case 28: {
                Marker marker = (Marker) arg;
                return Unit.INSTANCE;
            }

            default: {
                // Like kinds 10, 11, 18 and 28, this only checks the argument's type by casting
                // and returns Unit.
                List elements = (List) arg;
                return Unit.INSTANCE;
            }
        }
    }
}
