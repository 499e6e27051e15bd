/*
 * Two uses share the same fields. As a drag accumulator, position holds a packed offset with x in
 * the high 32 bits and y in the low 32 bits. orientation then holds a ScrollAxis, or null for free
 * two-dimensional movement, and advance adds deltas and reports how far the total has gone past a
 * threshold. As a header reader, orientation holds a BufferedSource and position is the remaining
 * byte budget. readHeaders then consumes lines up to the blank line that ends a header block.
 */
package unnamed;

import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.internal.Internal;
import okio.BufferedSource;

import java.io.IOException;

/**
 * Accumulates drag offsets along an optional orientation; also reads header lines from a source.
 */
public final class HeaderReader {
    /**
     * Holds an ScrollAxis or, while reading headers, a BufferedSource; each use casts it to the
     * type it needs.
     */
    public Object orientation;
    public long position;

    public HeaderReader(long position, ScrollAxis orientation) {
        this.orientation = orientation;
        this.position = position;
    }

    public HeaderReader(ScrollAxis orientation) {
        this(0L, orientation);
    }

    public HeaderReader() {
    }

    public final float axisValue(long offset) {
        // Horizontal takes the x half and any other axis takes the y half; the value is cut to 32
        // bits before it is read as a float.
        return Float.intBitsToFloat((int) ((this.orientation == ScrollAxis.Horizontal ? offset >> 32 : offset & 4294967295L) & 4294967295L));
    }

    /**
     * Reads header lines until an empty one, charging each line against the remaining limit.
     */
    public final Headers readHeaders() throws IOException {
        Headers.Builder headerBuilder = new Headers.Builder();
        while (true) {
            // The line must end within the remaining budget or the read fails. Each line's length
            // is subtracted, so the budget caps the whole header block.
            String line = ((BufferedSource) this.orientation).readUtf8LineStrict(this.position);
            this.position -= (long) line.length();
            if (line.length() == 0) {
                return headerBuilder.build();
            }
            // The search starts at index 1, so a leading colon is not taken as the separator. A
            // line like ":x" gets an empty name with value "x", and a line with no colon gets an
            // empty name with the whole line as its value.
            int colon = StringsKt.indexOf(line, ':', 1, false);
            if (colon != -1) {
                String name = line.substring(0, colon);
                int valueStart = colon + 1;
                Internal.addHeaderLenient(headerBuilder, name, line.substring(valueStart));
            } else if (line.charAt(0) == ':') {
                Internal.addHeaderLenient(headerBuilder, "", line.substring(1));
            } else {
                Internal.addHeaderLenient(headerBuilder, "", line);
            }
        }
    }

    /**
     * Adds the delta to the accumulated offset; once its length passes the threshold, returns
     * the part beyond the threshold, otherwise an unspecified offset.
     */
    public static long advance(HeaderReader headerReader, long delta, float threshold) {
        long total = PackedOffset.plus(headerReader.position, delta);
        headerReader.position = total;
        float distance;
        // With no axis, the full two-dimensional length is tested; with an axis, only the absolute
        // movement along it.
        if ((ScrollAxis) headerReader.orientation == null) {
            distance = PackedOffset.getDistance(total);
        } else {
            distance = Math.abs(headerReader.axisValue(total));
        }
        // The distance > 0 check stops a zero threshold from firing when nothing has moved.
        if (distance > 0.0f && distance >= threshold) {
            ScrollAxis orientation = (ScrollAxis) headerReader.orientation;
            long current = headerReader.position;
            if (orientation == null) {
                float length = PackedOffset.getDistance(current);
                // Scales the unit vector of the total by the threshold and subtracts it. A total
                // of (6,8) has length 10; with threshold 4, it gives (2.4,3.2) and returns
                // (3.6,4.8).
                float unitX = Float.intBitsToFloat((int) (current >> 32)) / length;
                float unitY = Float.intBitsToFloat((int) (current & 4294967295L)) / length;
                long slop = PackedOffset.times(threshold, (long) Float.floatToRawIntBits(unitX) << 32 | Float.floatToRawIntBits(unitY) & 4294967295L);
                return PackedOffset.minus(headerReader.position, slop);
            }
            // Pulls the main axis back toward zero by the threshold. For example, x -7 with
            // threshold 5 gives -2; the cross axis is kept. The stored position itself is not
            // reduced.
            float mainAxis = headerReader.axisValue(current) - Math.signum(headerReader.axisValue(headerReader.position)) * threshold;
            long latest = headerReader.position;
            ScrollAxis currentOrientation = (ScrollAxis) headerReader.orientation;
            ScrollAxis horizontal = ScrollAxis.Horizontal;
            float crossAxis = Float.intBitsToFloat((int) (currentOrientation == horizontal ? latest & 4294967295L : latest >> 32));
            if ((ScrollAxis) headerReader.orientation == horizontal) {
                // Puts the main axis in the x half for Horizontal and in the y half otherwise.
                return (long) Float.floatToRawIntBits(mainAxis) << 32 | Float.floatToRawIntBits(crossAxis) & 4294967295L;
            }
            return (long) Float.floatToRawIntBits(crossAxis) << 32 | Float.floatToRawIntBits(mainAxis) & 4294967295L;
        }
        // unspecified offset: both coordinates NaN
        return 9205357640488583168L;
    }
}
