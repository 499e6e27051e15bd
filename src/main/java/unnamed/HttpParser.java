package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.Pair;

/** Reads one HTTP head from a stream, byte by byte, never past the blank line. */
public final class HttpParser {
    private static final int MAX_HEAD = 65536;

    private HttpParser() {
    }

    /** Returns null on a clean end of stream before any byte; a head over 64 KiB is an error. */
    public static HttpHead readHead(InputStream in) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(512);
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                if (raw.size() == 0) {
                    return null;
                }
                throw new EOFException("closed");
            }
            raw.write(b);
            if (raw.size() > MAX_HEAD) {
                throw new IOException("head too large");
            }
            if (b == (matched % 2 == 0 ? '\r' : '\n')) {
                matched++;
            } else {
                matched = b == '\r' ? 1 : 0;
            }
        }
        byte[] bytes = raw.toByteArray();
        String text = new String(bytes, 0, bytes.length - 4, StandardCharsets.ISO_8859_1);
        String[] lines = text.split("\r\n");
        ArrayList<Pair<String, String>> headers = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.add(new Pair<>(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim()));
            }
        }
        return new HttpHead(lines[0], headers, bytes);
    }
}
