// Stand-in for the service's upstream proxies (no real proxy fleet can be had here): an HTTP proxy (CONNECT and
// absolute-form requests, Basic credentials, 407 without them) or a SOCKS5 proxy (RFC 1928 with RFC 1929
// username/password), on loopback, relaying for real. Outgoing connections leave from the proxy's exit address
// (an address in 127.0.0.0/8), so the IP-echo origin sees which proxy a request came through.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

public final class StandInProxy implements AutoCloseable {
    public final boolean socks;
    public final String exitAddress;
    private final String username;
    private final String password;
    private final ServerSocket server;

    public StandInProxy(boolean socks, String exitAddress, String username, String password) throws IOException {
        this.socks = socks;
        this.exitAddress = exitAddress;
        this.username = username;
        this.password = password;
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "standin-proxy-" + port());
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread t = new Thread(() -> serve(client), "standin-proxy-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            if (socks) {
                serveSocks(c);
            } else {
                serveHttp(c);
            }
        } catch (IOException ignored) {
            // the peer went away
        }
    }

    private Socket connectOut(String host, int port) throws IOException {
        Socket out = new Socket();
        out.bind(new InetSocketAddress(InetAddress.getByName(exitAddress), 0));
        out.connect(new InetSocketAddress(host, port), 5000);
        return out;
    }

    // ---- HTTP ----

    private void serveHttp(Socket c) throws IOException {
        InputStream in = c.getInputStream();
        OutputStream out = c.getOutputStream();
        String head = readHead(in);
        if (head == null) {
            return;
        }
        String[] lines = head.split("\r\n");
        String[] request = lines[0].split(" ");
        if (request.length < 3) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String expected = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        StringBuilder forwarded = new StringBuilder();
        boolean authorized = false;
        for (int i = 1; i < lines.length; i++) {
            String name = lines[i].substring(0, Math.max(0, lines[i].indexOf(':'))).trim().toLowerCase(Locale.ROOT);
            if (name.equals("proxy-authorization")) {
                authorized = lines[i].substring(lines[i].indexOf(':') + 1).trim().equals(expected);
            } else if (!name.equals("proxy-connection") && !name.equals("connection")) {
                forwarded.append(lines[i]).append("\r\n");
            }
        }
        if (!authorized) {
            out.write(("HTTP/1.1 407 Proxy Authentication Required\r\nProxy-Authenticate: Basic realm=\"standin\"\r\n"
                    + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        if (request[0].equalsIgnoreCase("CONNECT")) {
            String target = request[1];
            int colon = target.lastIndexOf(':');
            Socket upstream;
            try {
                upstream = connectOut(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
            } catch (IOException e) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            relay(c, upstream);
            return;
        }
        java.net.URI uri = java.net.URI.create(request[1]);
        if (uri.getHost() == null) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        Socket upstream;
        try {
            upstream = connectOut(uri.getHost(), port);
        } catch (IOException e) {
            out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            path += "?" + uri.getRawQuery();
        }
        // Only one request per client connection: the origin is told Connection: close, and any
        // bytes after this head are relayed raw rather than parsed as further requests, as a
        // keep-alive proxy would.
        String origin = request[0] + " " + path + " " + request[2] + "\r\n" + forwarded + "Connection: close\r\n\r\n";
        upstream.getOutputStream().write(origin.getBytes(StandardCharsets.ISO_8859_1));
        relay(c, upstream);
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int state = 0;
        while (state < 4) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            head.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3)) ? state + 1 : (b == '\r' ? 1 : 0);
            if (head.size() > 65536) {
                throw new IOException("head too large");
            }
        }
        return head.toString(StandardCharsets.ISO_8859_1).trim();
    }

    // ---- SOCKS5 ----

    private void serveSocks(Socket c) throws IOException {
        InputStream in = c.getInputStream();
        OutputStream out = c.getOutputStream();
        if (in.read() != 5) {
            return;
        }
        int methods = in.read();
        byte[] offered = readN(in, methods);
        boolean userPass = false;
        for (byte m : offered) {
            userPass |= m == 2;
        }
        // Only method 2, username/password, is taken; a client offering just no-auth or GSSAPI
        // gets 0xFF, though RFC 1928 names GSSAPI as required.
        if (!userPass) {
            out.write(new byte[]{5, (byte) 0xFF});
            return;
        }
        out.write(new byte[]{5, 2});
        if (in.read() != 1) {
            return;
        }
        String user = new String(readN(in, in.read()), StandardCharsets.UTF_8);
        String pass = new String(readN(in, in.read()), StandardCharsets.UTF_8);
        if (!user.equals(username) || !pass.equals(password)) {
            out.write(new byte[]{1, 1});
            return;
        }
        out.write(new byte[]{1, 0});
        byte[] req = readN(in, 4);
        // Only CONNECT is served; BIND and UDP ASSOCIATE get reply 7, command not supported.
        if (req[0] != 5 || req[1] != 1) {
            out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
            return;
        }
        String host;
        switch (req[3]) {
            case 1:
                host = InetAddress.getByAddress(readN(in, 4)).getHostAddress();
                break;
            case 3:
                host = new String(readN(in, in.read()), StandardCharsets.US_ASCII);
                break;
            case 4:
                host = InetAddress.getByAddress(readN(in, 16)).getHostAddress();
                break;
            default:
                out.write(new byte[]{5, 8, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
        }
        byte[] p = readN(in, 2);
        int port = ((p[0] & 0xFF) << 8) | (p[1] & 0xFF);
        Socket upstream;
        try {
            upstream = connectOut(host, port);
        } catch (IOException e) {
            // Every connect failure gets reply 5, connection refused, even where RFC 1928 has
            // codes for unreachable hosts or networks, TTL expiry and the like.
            out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
            return;
        }
        byte[] bound = upstream.getLocalAddress().getAddress();
        int boundPort = upstream.getLocalPort();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(new byte[]{5, 0, 0, (byte) (bound.length == 4 ? 1 : 4)});
        reply.write(bound);
        reply.write(boundPort >> 8);
        reply.write(boundPort & 0xFF);
        out.write(reply.toByteArray());
        out.flush();
        relay(c, upstream);
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        if (n < 0) {
            throw new IOException("closed");
        }
        byte[] b = in.readNBytes(n);
        if (b.length != n) {
            throw new IOException("closed");
        }
        return b;
    }

    private static void relay(Socket a, Socket b) throws IOException {
        try (Socket upstream = b) {
            Thread back = new Thread(() -> pump(upstream, a), "standin-proxy-relay");
            back.setDaemon(true);
            back.start();
            pump(a, upstream);
            try {
                back.join(30000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void pump(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // one side closed
        }
    }
}
