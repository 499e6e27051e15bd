// Stand-in for foundation's Arrangement.Top/Start, window-inset paddings and material3 TextButton, plus webkit's boundary cast (R8 holder yj).
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import kotlin.jvm.functions.Function0;

public final class ArrayUtils {
    public static final Arrangement top = new StyledDp(0f, new SpacedByAlignment((byte) 1));
    public static final HorizontalArrangement start = new StyledDp(0f, new SpacedByAlignment((byte) 1));

    private ArrayUtils() {
    }

    public static Modifier statusBarsPadding(Modifier modifier) {
        return modifier;
    }

    public static Modifier imePadding(Modifier modifier) {
        return modifier;
    }

    /** navigationBarsPadding */
    public static Modifier navigationBarsPadding(Modifier modifier) {
        return modifier;
    }

    /** TextButton: a button node; content is a RowScope slot. Mask bits (R8 $default): 1 modifier, 2 enabled. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, ComposableBlock content,
                              Composer composer, int changed, int mask) {
        UiTree.Node n = composer.node("button", (mask & 2) != 0 ? null : modifier);
        n.onClick = onClick;
        n.enabled = (mask & 4) != 0 || enabled;
        composer.slot(1, content, true);
        composer.endNode();
    }

    /** Arrangement's placeLeftOrTop: children packed from the start (reverse: laid out last to first). */
    public static void placeLeftOrTop(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int at = 0;
        for (int k = 0; k < sizes.length; k++) {
            int i = reverse ? sizes.length - 1 - k : k;
            outPositions[i] = at;
            at += sizes[i];
        }
    }

    /** BoundaryInterfaceReflectionUtil.castToSuppLibClass: the object itself, or a proxy over an InvocationHandler. */
    public static Object cast(Class type, Object boundary) {
        if (boundary == null || type.isInstance(boundary) || !(boundary instanceof InvocationHandler)) return boundary;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (InvocationHandler) boundary);
    }
}
