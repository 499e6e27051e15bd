// Stand-in for Compose's FontWeight constants: j Bold, k SemiBold, h Normal.
package unnamed;

public final class FontWeights {
    public static final FontWeights j = new FontWeights(700);
    public static final FontWeights k = new FontWeights(600);
    public static final FontWeights h = new FontWeights(400);

    public final int weight;

    private FontWeights(int weight) {
        this.weight = weight;
    }
}
