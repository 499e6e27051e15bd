package unnamed;

import java.io.EOFException;

/**
 * Accumulates drag offsets along an optional orientation; also reads header lines from a source.
 */
public final class HeaderReader {
    /**
     * Holds an Orientation or, while reading headers, a BufferedSource; each use casts it to the
     * type it needs.
     */
    public Object orientation;
    /**
     * Holds a packed offset (x in the high 32 bits, y in the low 32) or, while reading headers,
     * the remaining byte limit.
     */
    public long position;

    public HeaderReader(long position, Orientation orientation) {
        this.orientation = orientation;
        this.position = position;
    }

    public HeaderReader(Orientation orientation) {
        this(0L, orientation);
    }

    public HeaderReader() {
    }

    /**
     * Horizontal reads x from the high 32 bits; any other orientation reads y from the low 32
     * bits.
     */
    public final float axisValue(long offset) {
        return Float.intBitsToFloat((int) ((this.orientation == Orientation.Horizontal ? offset >> 32 : offset & 4294967295L) & 4294967295L));
    }

    /**
     * Reads header lines until an empty one, charging each line against the remaining limit.
     */
    public final Headers readHeaders() throws EOFException {
        HeaderBuilder headerBuilder = new HeaderBuilder((byte) 23);
        while (true) {
            String line = ((BufferedSource) this.orientation).readLine(this.position);
            // Each line's length is charged against the limit before the line is examined,
            // including the empty line that ends the block.
            this.position -= (long) line.length();
            if (line.length() == 0) {
                return Strings.buildHeaders(headerBuilder);
            }
            int colon = StringUtils.indexOf(line, ':', 1, 4);
            if (colon != -1) {
                String name = line.substring(0, colon);
                int valueStart = colon + 1;
                Strings.addHeader(headerBuilder, name, line.substring(valueStart));
            } else if (line.charAt(0) == ':') {
                Strings.addHeader(headerBuilder, "", line.substring(1));
            } else {
                Strings.addHeader(headerBuilder, "", line);
            }
        }
    }

    /**
     * Adds the delta to the accumulated offset; once its length passes the threshold, returns
     * the part beyond the threshold, otherwise an unspecified offset.
     */
    public static long advance(HeaderReader headerReader, long delta, float threshold) {
        // The sum is stored even when the threshold is not yet reached, so small deltas add up
        // across calls.
        long total = PackedOffset.plus(headerReader.position, delta);
        headerReader.position = total;
        float distance;
        if ((Orientation) headerReader.orientation == null) {
            distance = PackedOffset.getDistance(total);
        } else {
            distance = Math.abs(headerReader.axisValue(total));
        }
        if (distance > 0.0f && distance >= threshold) {
            Orientation orientation = (Orientation) headerReader.orientation;
            long current = headerReader.position;
            if (orientation == null) {
                float length = PackedOffset.getDistance(current);
                // Without an orientation, the threshold is taken off along the direction of the
                // total. For example, total (6, 8) has length 10; threshold 5 gives slop (3, 4)
                // and a result of (3, 4).
                float unitX = Float.intBitsToFloat((int) (current >> 32)) / length;
                float unitY = Float.intBitsToFloat((int) (current & 4294967295L)) / length;
                long slop = PackedOffset.times(threshold, (long) Float.floatToRawIntBits(unitX) << 32 | Float.floatToRawIntBits(unitY) & 4294967295L);
                return PackedOffset.minus(headerReader.position, slop);
            }
            // The main axis moves toward zero by the threshold and keeps its sign, e.g. -12 with
            // threshold 5 becomes -7; the cross axis is kept unchanged.
            float mainAxis = headerReader.axisValue(current) - Math.signum(headerReader.axisValue(headerReader.position)) * threshold;
            long latest = headerReader.position;
            Orientation currentOrientation = (Orientation) headerReader.orientation;
            Orientation horizontal = Orientation.Horizontal;
            float crossAxis = Float.intBitsToFloat((int) (currentOrientation == horizontal ? latest & 4294967295L : latest >> 32));
            if ((Orientation) headerReader.orientation == horizontal) {
                return (long) Float.floatToRawIntBits(mainAxis) << 32 | Float.floatToRawIntBits(crossAxis) & 4294967295L;
            }
            return (long) Float.floatToRawIntBits(crossAxis) << 32 | Float.floatToRawIntBits(mainAxis) & 4294967295L;
        }
        // unspecified offset: both coordinates NaN
        return 9205357640488583168L;
    }
}
