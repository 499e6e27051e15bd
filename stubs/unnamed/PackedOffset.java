// Stand-in for Compose ui's Offset (boxed, packed x/y floats in a long).
package unnamed;

public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    // Offset arithmetic on packed x/y floats (used by the dead HeaderReader drag path).
    public static long plus(long a, long b) {
        return pack(Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32)), Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) b));
    }

    public static long minus(long a, long b) {
        return pack(Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32)), Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b));
    }

    public static long times(float factor, long a) {
        return pack(Float.intBitsToFloat((int) (a >> 32)) * factor, Float.intBitsToFloat((int) a) * factor);
    }

    public static float getDistance(long a) {
        float x = Float.intBitsToFloat((int) (a >> 32));
        float y = Float.intBitsToFloat((int) a);
        return (float) Math.sqrt(x * x + y * y);
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }
}
