// Stand-in for R8 outlines: string templates, hash steps, and Compose's node key-hash update.
package unnamed;

public final class Templates {
    private Templates() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String page(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String finish(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String prefixed(int n, String prefix) {
        return prefix + n;
    }

    public static String wrap(String a, int n, String b) {
        return a + n + b;
    }

    public static int addHash(int acc, String s, int m) {
        return (acc + s.hashCode()) * m;
    }

    public static int combineFloat(float v, int acc, int m) {
        return (Float.hashCode(v) + acc) * m;
    }

    public static int combineInt(int v, int acc, int m) {
        return (Integer.hashCode(v) + acc) * m;
    }

    public static int combineLong(int acc, int m, long v) {
        return (Long.hashCode(v) + acc) * m;
    }

    /** Outline of a checked cast of a removed lazy-layout item; nothing is checked here. */
    public static void castItem(Object item) {
    }

    /**
     * Applies the hash on every call; Compose applies it only when inserting or when the
     * remembered hash differs.
     */
    public static void updateKeyHash(int hash, Composer composer, NodeSetter setter, Composer same) {
        Ui.set(setter, composer, hash);
        Ui.markReused(composer);
    }

    public static int addBooleanHash(int acc, int m, boolean v) {
        return (Boolean.hashCode(v) + acc) * m;
    }
}
