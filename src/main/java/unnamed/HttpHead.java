package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * A raw HTTP head read off a socket (request or response): the first line, the headers in wire
 * order, and the exact bytes up to and including the blank line.
 */
public final class HttpHead {
    public final String requestLine;
    public final ArrayList<Pair<String, String>> headers;
    public final byte[] rawBytes;

    public HttpHead(String requestLine, ArrayList<Pair<String, String>> headers, byte[] rawBytes) {
        this.requestLine = requestLine;
        this.headers = headers;
        this.rawBytes = rawBytes;
    }

    /** The first header with this name, ignoring case, or null. */
    public final String header(String name) {
        for (Pair<String, String> header : headers) {
            if (header.getFirst().equalsIgnoreCase(name)) {
                return header.getSecond();
            }
        }
        return null;
    }

    /** The second token of the first line (the status of a response head), or -1. */
    public final int statusCode() {
        String[] parts = requestLine.split(" ", 3);
        if (parts.length < 2) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
