/*
 * Sends one HTTP GET for Backend.PROBE_URL through a tunnel from ProxyConnector.openTunnel, wraps
 * it in TLS when the URL is https, and returns the status and body text. HttpParser.readHead
 * parses the head. The body is read as chunked or up to Content-Length, kept near MAX_BODY bytes,
 * and decoded as UTF-8. The finally block closes the socket on every path, including failures.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/** Fetches Backend.PROBE_URL through one subscription's proxy (the IP check). */
public final class ProbeClient {
    /**
     * The body limit is 64 KiB; readBody stops at exactly this size, while readChunked checks it
     * only before each chunk, so one large chunk can pass it.
     */
    private static final int MAX_BODY = 65536;

    private ProbeClient() {
    }

    public static ProbeResponse probe(UpstreamConfig config) throws IOException {
        URI url = URI.create(Backend.PROBE_URL);
        boolean https = "https".equalsIgnoreCase(url.getScheme());
        String host = url.getHost();
        // Without an explicit port the scheme default applies: https gives 443 and any other
        // scheme gives 80.
        int port = url.getPort() != -1 ? url.getPort() : https ? 443 : 80;
        Socket socket = ProxyConnector.openTunnel(config, host, port);
        try {
            if (https) {
                // With autoClose set to true, TLS is layered over the existing tunnel and closing
                // the TLS socket also closes the tunnel; socket is reassigned so later I/O and the
                // close go through TLS.
                SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, host, port, true);
                tls.startHandshake();
                socket = tls;
            }
            // An empty path becomes "/", and the raw query is appended unchanged, so path /ip with
            // query a=1 gives /ip?a=1.
            String path = url.getRawPath() == null || url.getRawPath().length() == 0 ? "/" : url.getRawPath();
            if (url.getRawQuery() != null) {
                path = path + "?" + url.getRawQuery();
            }
            // The Host header carries a port only when the URL names one, for example host:8443.
            String hostHeader = url.getPort() != -1 ? host + ":" + port : host;
            String request = "GET " + path + " HTTP/1.1\r\nHost: " + hostHeader
                    + "\r\nAccept: application/json\r\nConnection: close\r\n\r\n";
            OutputStream out = socket.getOutputStream();
            out.write(request.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            InputStream in = socket.getInputStream();
            HttpHead head = HttpParser.readHead(in);
            if (head == null) {
                throw new ProxyException("other", "the proxy closed the connection");
            }
            String body;
            String encoding = head.header("Transfer-Encoding");
            try {
                if (encoding != null && encoding.toLowerCase(java.util.Locale.ROOT).contains("chunked")) {
                    body = readChunked(in);
                } else {
                    String length = head.header("Content-Length");
                    // A missing Content-Length is passed as -1, which means reading until end of
                    // stream or MAX_BODY.
                    body = readBody(in, length != null ? Long.parseLong(length.trim()) : -1L);
                }
            } catch (NumberFormatException e) {
                throw new ProxyException("other", "bad body length in the answer");
            }
            return new ProbeResponse(head.statusCode(), body);
        } finally {
            // A failure while closing is swallowed so that it can't replace the result or the
            // exception already under way.
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readBody(InputStream in, long length) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // For example, a length of 100000 reads at most 65536 bytes, and a length of 10 reads 10.
        long left = length < 0 ? MAX_BODY : Math.min(length, MAX_BODY);
        while (left > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            // An early end of stream stops the loop and returns whatever bytes arrived.
            if (n < 0) {
                break;
            }
            body.write(buffer, 0, n);
            left -= n;
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (body.size() < MAX_BODY) {
            String line = readLine(in);
            int semicolon = line.indexOf(';');
            // The chunk-size line is hex, and any extension after ';' is dropped, so "1a;x" gives
            // 26.
            int size = Integer.parseInt((semicolon >= 0 ? line.substring(0, semicolon) : line).trim(), 16);
            // A size of 0 is the last chunk; no trailers after it are read.
            if (size == 0) {
                break;
            }
            body.write(ProxyConnector.readFully(in, size));
            // This consumes the line ending that follows each chunk's data.
            readLine(in);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int b;
        // Reads one byte at a time up to LF, drops every CR, and maps each byte to one char; end
        // of stream before LF throws EOFException.
        while ((b = in.read()) != '\n') {
            if (b < 0) {
                throw new java.io.EOFException("closed");
            }
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }
}
