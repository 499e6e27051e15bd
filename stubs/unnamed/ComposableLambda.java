// Stand-in for Compose's rememberComposableLambda.
package unnamed;

public final class ComposableLambda {
    private ComposableLambda() {
    }

    /**
     * Not remembered: new each call.
     */
    public static ComposableBlock remember(int key, Object block, Composer composer) {
        return new ComposableBlock(key, true, block);
    }
}
