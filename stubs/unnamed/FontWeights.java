// Stand-in for Compose's FontWeight constants: Bold, SemiBold, Normal.
package unnamed;

public final class FontWeights {
    public static final FontWeights Bold = new FontWeights(700);
    public static final FontWeights SemiBold = new FontWeights(600);
    public static final FontWeights Normal = new FontWeights(400);

    public final int weight;

    private FontWeights(int weight) {
        this.weight = weight;
    }
}
