/*
 * Two-argument function whose behavior depends on the kind byte fixed at construction. Kind 0 is a
 * composable body: it shows the content lambda held in the shared state, wrapped in a semantics
 * modifier with a remembered validator. Any other kind treats its arguments as two pixel
 * rectangles and writes the center of their overlap into the same state, as fractions of the
 * second rectangle's width and height.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KindDispatchFunction implements Function2 {
    public final byte kind;
    public final MutableState state;

    public KindDispatchFunction(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // The changed mask tells the composer whether inputs may differ; when
                // shouldExecute returns false the group is skipped to its end.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    // The validator lambda is created only on the first composition and is read
                    // back from the remembered slot afterwards.
                    if (remembered == Sentinel.EMPTY) {
                        remembered = new KindedLambda((byte) 8);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 validator = (Function1) remembered;
                    Composables.show(Semantics.semantics(ModifierRoot.INSTANCE, false, validator), (Function2) state.getValue(), composer, 0);
                    return unit;
                } else {
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                PixelRect bounds = (PixelRect) first;
                PixelRect target = (PixelRect) second;
                int left = target.left;
                int bottom = target.bottom;
                int right = target.right;
                int top = target.top;
                int boundsRight = bounds.right;
                int boundsTop = bounds.top;
                int boundsBottom = bounds.bottom;
                int boundsLeft = bounds.left;
                float fractionY = 1.0f;
                float fractionX;
                // Relative position of the center of the overlap inside the target.
                if (left < boundsRight) {
                    if (right <= boundsLeft) {
                        fractionX = 1.0f;
                    } else if (target.width() != 0) {
                        fractionX = (float) ((Math.min(boundsRight, right) + Math.max(boundsLeft, left)) / 2 - left) / target.width();
                    } else {
                        fractionX = 0.0f;
                    }
                } else {
                    fractionX = 0.0f;
                }
                // Vertical mirrors horizontal: 0 when the target starts at or below the bounds'
                // bottom, and the initial 1 when it ends at or above the bounds' top.
                if (top < boundsBottom) {
                    if (bottom > boundsTop) {
                        if (target.height() != 0) {
                            fractionY = (float) ((Math.min(boundsBottom, bottom) + Math.max(boundsTop, top)) / 2 - top) / target.height();
                        } else {
                            fractionY = 0.0f;
                        }
                    }
                } else {
                    fractionY = 0.0f;
                }
                // Packs both fractions into one long, x in the high bits.
                long packed = (long) Float.floatToRawIntBits(fractionX) << 32 | Float.floatToRawIntBits(fractionY) & 0xffffffffL;
                state.setValue(new PackedOffset(packed));
                return unit;
        }
    }
}
