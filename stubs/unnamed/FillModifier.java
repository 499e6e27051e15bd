// Stand-in for foundation's FillElement (fillMaxSize / fillMaxWidth).
package unnamed;

public final class FillModifier implements Modifier {
}
