/*
 * Runs a loopback forward proxy for plain HTTP requests and CONNECT tunnels. handleHttp and
 * handleConnect take a client request whose head is already parsed and open a connection through
 * ProxyConnections. They write the request or a 200 reply, then copy bytes both ways with pipe on
 * the calling thread and a daemon ProxyTask thread. Failures become a reason string, which goes to
 * the error callback and back to the client through sendError as a 400 or 502 page built by the
 * info callback. checkProxyAuth compares the client's Proxy-Authorization with a header derived
 * from the secret. The no-argument constructor gives the same fields collections for
 * updateAnimations, flushPending and drain, and each method casts the fields to the types its
 * constructor stored.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Loopback HTTP/HTTPS forward proxy that adds Proxy-Authorization on the
 * upstream leg. The no-argument constructor sets the same fields up for
 * item animation bookkeeping instead.
 */
public final class ProxyServer {
    /**
     * Each field's runtime type depends on the constructor. The five-argument one stores the
     * upstream config, a String, the expected auth header, two callbacks, a loopback ServerSocket,
     * an AtomicBoolean and a thread pool. The no-argument one stores a HashedMap, a HashedSet and
     * five ArrayLists. Methods cast these fields, so each method needs an instance built by the
     * matching constructor.
     */
    public final Object config;
    /**
     * state is the only non-final field; updateAnimations reads it as the previous layout and
     * replaces it with the current one on each call.
     */
    public Object state;
    public final Object authHeader;
    public final Object infoLog;
    public final Object errorLog;
    public final Object serverSocket;
    public final Serializable closed;
    public final Object executor;

    /**
     * Any exception, including the checked IOException from binding the socket, escapes unchanged
     * through sneakyThrow although the constructor declares none.
     */
    public ProxyServer(UpstreamConfig config, String state, String secret, BrowserCallback infoLog, BrowserCallback errorLog) {
        try {
            this.config = config;
            this.state = state;
            this.infoLog = infoLog;
            this.errorLog = errorLog;

            this.serverSocket = new ServerSocket(0, 64, InetAddress.getByName("127.0.0.1"));
            this.closed = new AtomicBoolean(false);
            this.executor = Executors.newCachedThreadPool(new ProxyThreadFactory());
            Base64.Encoder encoder = Base64.getEncoder();
            // The expected header is "Basic " plus Base64 of the UTF-8 bytes of "p302:" and the
            // secret, so a client must present user p302 with the secret as password.
            byte[] bytes = "p302:".concat(secret).getBytes(Charsets.UTF_8);
            this.authHeader = "Basic " + encoder.encodeToString(bytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards one plain-HTTP proxy request on a fresh upstream connection that is closed
     * afterwards. Only absolute http URLs with a host pass; an unparsable URL, an https URL, an
     * origin-form "/path" or a missing host gets 400 other.
     */
    public final void handleHttp(Socket client, BufferedInputStream bis, HttpHead clientHeads, String method, String reqUrl,
            String httpVer, OutputStream out) throws IOException {
        BrowserCallback errorListener = (BrowserCallback) this.errorLog;
        UpstreamConfig upstreamConfig = (UpstreamConfig) this.config;
        String password = upstreamConfig.password;
        String username = upstreamConfig.username;
        Object parsed;
        try {
            // A URI syntax error is wrapped as a Result.Failure and then mapped to null, so it
            // reaches the 400 path instead of throwing.
            parsed = new URI(reqUrl);
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }
        URI uri = (URI) (parsed instanceof Result.Failure ? null : parsed);
        String reason = "other";
        if (uri != null && StringsKt.equals(uri.getScheme(), "http", true) && uri.getHost() != null) {
            int port = uri.getPort() != -1 ? uri.getPort() : 80;
            ArrayList headers = (ArrayList) clientHeads.headers;
            ArrayList kept = new ArrayList<>();
            int size = headers.size();
            int i = 0;
            // Hop-by-hop and proxy headers are not forwarded.
            while (i < size) {
                Object header = headers.get(i);
                i++;
                String name = (String) ((Pair) header).getFirst();
                if (!StringsKt.equals(name, "Proxy-Authorization", true) && !StringsKt.equals(name, "Proxy-Connection", true)
                        && !StringsKt.equals(name, "Connection", true) && !StringsKt.equals(name, "Keep-Alive", true)) {
                    kept.add(header);
                }
            }
            String extraHeader;
            String requestLine;
            Socket upstream;
            try {
                boolean direct = upstreamConfig.socks;
                extraHeader = "";
                if (direct) {
                    String host = uri.getHost();
                    upstream = ProxyConnections.connect(upstreamConfig, host, port);
                    String rawPath = uri.getRawPath();
                    String path = rawPath != null ? rawPath.length() == 0 ? "/" : rawPath : "/";
                    String rawQuery = uri.getRawQuery();
                    requestLine = method + " " + path + (rawQuery != null ? "?" + rawQuery : "") + " " + httpVer;
                } else {
                    // Otherwise the absolute URL is kept for the upstream proxy.
                    // Proxy-Authorization is added only when username or password is non-empty; it
                    // takes the place of the client's header, which was stripped above.
                    upstream = ProxyConnections.connectUpstream(upstreamConfig);
                    requestLine = method + " " + reqUrl + " " + httpVer;
                    if (username.length() > 0 || password.length() > 0) {
                        extraHeader = "Proxy-Authorization: " + ProxyConnections.basicCredentials(username, password) + "\r\n";
                    }
                }
            } catch (IOException e) {
                // A connect failure is reduced to classifyError's reason, reported, and answered
                // with 502 before any byte goes upstream.
                String failure = ProxyConnections.classifyError(e).reason;
                errorListener.invoke(failure);
                sendError(out, 502, failure);
                return;
            }
            StringBuilder builder = new StringBuilder(requestLine);
            builder.append("\r\n");
            int keptSize = kept.size();
            int j = 0;
            while (j < keptSize) {
                Object header = kept.get(j);
                j++;
                Pair pair = (Pair) header;
                Templates.appendAll(builder, (String) pair.getFirst(), ": ", (String) pair.getSecond(), "\r\n");
            }
            // Forcing Connection: close makes the upstream end the connection after one response,
            // which is what lets pipe below finish at end of stream.
            StringBuilder request = builder.append(extraHeader).append("Connection: close\r\n\r\n");
            failed: {
                forwarded: {
                    try {
                        OutputStream upstreamOut = upstream.getOutputStream();
                        // ISO-8859-1 maps each char to one byte, so the header text is written
                        // byte for byte.
                        byte[] bytes = request.toString().getBytes(Charsets.ISO_8859_1);
                        upstreamOut.write(bytes);
                        upstreamOut.flush();
                        // The daemon ProxyTask receives the client input and the upstream socket
                        // and runs concurrently with the response read below; being a daemon, it
                        // does not keep the JVM alive.
                        Thread thread = new Thread(new ProxyTask(this, bis, upstream, (byte) 4), "p302-fwd-up");
                        thread.setDaemon(true);
                        thread.start();
                        HttpHead response;
                        try {
                            InputStream upstreamIn = upstream.getInputStream();
                            response = HttpParser.readHead(upstreamIn);
                        } catch (IOException e) {
                            String failure = ProxyConnections.classifyError(e).reason;
                            errorListener.invoke(failure);
                            sendError(out, 502, failure);
                            break failed;
                        }
                        // A null head leaves reason as other and ends in the 502 below.
                        if (response != null) {
                            // A 407 from the upstream proxy means its credentials were refused.
                            if (upstreamConfig.socks || response.statusCode() != 407) {
                                out.write(response.rawBytes);
                                out.flush();
                                // Once the head has arrived, the read timeout is cleared (0 waits
                                // indefinitely); a timeout during pipe would otherwise end the
                                // copy quietly with a cut-off body.
                                upstream.setSoTimeout(0);
                                InputStream upstreamIn = upstream.getInputStream();
                                pipe(upstreamIn, out);
                                // break forwarded runs the client shutdownOutput below to mark the
                                // end of the response, and break failed skips it; both paths then
                                // close upstream.
                                break forwarded;
                            }
                            reason = "auth";
                        }
                        errorListener.invoke(reason);
                        sendError(out, 502, reason);
                        break failed;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(upstream, e);
                        }
                    }
                }
                try {
                    client.shutdownOutput();
                } catch (Throwable e) {}
            }
            upstream.close();
            return;
        }
        // Reached only when the URL check above fails.
        sendError(out, 400, "other");
    }

    /**
     * Builds a whole HTTP/1.1 error response. The body comes from the info callback given the
     * reason, 502 is labelled Bad Gateway and every other status Bad Request, and X-P302-Error
     * repeats the reason for the client.
     */
    public final void sendError(OutputStream w, int status, String reason) throws IOException {
        String payload = (String) ((BrowserCallback) this.infoLog).invoke(reason);
        Charset charset = Charsets.UTF_8;
        byte[] payloadBytes = payload.getBytes(charset);

        String statusText = (status == 502) ? "Bad Gateway" : "Bad Request";

        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ");
        sb.append(status);
        sb.append(" ");
        sb.append(statusText);
        sb.append("\r\n");
        sb.append("Content-Type: text/html; charset=utf-8\r\n");
        sb.append("X-P302-Error: ");
        sb.append(reason);
        sb.append("\r\n");
        sb.append("Content-Length: ");
        // Content-Length counts UTF-8 bytes, not chars: a 10-char body containing one é is 11.
        // Head and body then go out in one write and flush.
        sb.append(payloadBytes.length);
        sb.append("\r\n");
        sb.append("Connection: close\r\n\r\n");
        String header = sb.toString();

        byte[] headerBytes = header.getBytes(charset);
        byte[] result = ArraysKt.plus(headerBytes, payloadBytes);

        w.write(result);
        w.flush();
    }

    /**
     * Sets up a CONNECT tunnel. It parses host and port from the authority, connects through
     * ProxyConnections.connect, replies 200, and copies in both directions until the client side
     * ends.
     */
    public final void handleConnect(Socket client, BufferedInputStream in, String target, OutputStream out) throws IOException {
        String authority = StringsKt.trim(target).toString();
        boolean bracketed = StringsKt.startsWith(authority, "[", false);
        int defaultPort = 443;
        Pair hostPort = null;
        if (bracketed) {
            // IPv6 literal: [host]:port
            int close = authority.indexOf(']');
            // For example, [::1]:8443 gives host ::1 and port 8443. [::1] or a non-numeric tail
            // falls back to 443. With no closing bracket, hostPort stays null and the reply is
            // 400.
            if (close >= 0) {
                Integer parsedPort = StringsKt.toIntOrNull(StringsKt.removePrefix(authority.substring(close + 1), ":"), 10);
                int port = parsedPort != null ? parsedPort.intValue() : defaultPort;
                String host = authority.substring(1, close);
                Integer boxedPort = port;
                // The same 1..65535 check as the plain branch below; anything else gives 400.
                if (1 <= port && port < 65536) hostPort = new Pair(host, boxedPort);
            }
        } else {
            int colon = authority.lastIndexOf(':');
            // With no colon, or one at index 0, the whole authority is the host and the port is
            // 443, so example.com gives (example.com, 443).
            if (colon <= 0) {
                Integer boxedPort = 443;
                hostPort = new Pair(authority, boxedPort);
            } else {
                // A non-numeric port or one outside 1..65535 leaves hostPort null. So
                // example.com:0 and example.com:abc give 400, while example.com:8443 gives
                // (example.com, 8443).
                Number parsedPort = StringsKt.toIntOrNull(authority.substring(colon + 1), 10);
                if (parsedPort != null) {
                    int port = parsedPort.intValue();
                    if (1 > port || port >= 65536) {
                        parsedPort = null;
                    }
                    if (parsedPort != null) {
                        String host = authority.substring(0, colon);
                        hostPort = new Pair(host, parsedPort);
                    }
                }
            }
        }
        if (hostPort == null) {
            sendError(out, 400, "other");
            return;
        }
        String host = (String) hostPort.getFirst();
        int port = ((Number) hostPort.getSecond()).intValue();
        Socket upstream;
        try {
            upstream = ProxyConnections.connect((UpstreamConfig) this.config, host, port);
        } catch (IOException e) {
            String failure = ProxyConnections.classifyError(e).reason;
            ((BrowserCallback) this.errorLog).invoke(failure);
            sendError(out, 502, failure);
            return;
        }
        // The 200 reply is sent only after the connect succeeded, so a failed connect still gets a
        // proper 502.
        byte[] bytes = "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(Charsets.UTF_8);
        out.write(bytes);
        out.flush();
        // Both timeouts are cleared because a tunnel may sit idle for long periods without that
        // being an error.
        client.setSoTimeout(0);
        upstream.setSoTimeout(0);
        // This daemon ProxyTask receives upstream and client and runs concurrently with the
        // client-to-upstream copy on this thread.
        Thread thread = new Thread(new ProxyTask(this, upstream, client, (byte) 5), "p302-fwd-down");
        thread.setDaemon(true);
        thread.start();
        OutputStream upstreamOut = upstream.getOutputStream();
        // Reading from the caller's BufferedInputStream instead of the raw socket keeps any bytes
        // it already buffered past the CONNECT head.
        pipe(in, upstreamOut);
        try {
            // Half-closing upstream output tells the server the client is done while its reply can
            // still arrive. The join waits at most 120000 ms for the other direction before
            // upstream is closed, and each step swallows its own errors so the later steps still
            // run.
            upstream.shutdownOutput();
        } catch (Throwable e) {}
        try {
            thread.join(120000L);
        } catch (Throwable e) {}
        try {
            upstream.close();
        } catch (Throwable e) {}
    }

    /**
     * Reconciles the current items with the keys in the map. It stores the new layout, updates
     * every child of every item, and, when the map holds keys, finds the keys that belong to no
     * item. At the end the sorted fList is prepended in reverse and gList appended, and all
     * working lists and the set are cleared so the next call starts empty.
     */
    public final void updateAnimations(int width, int height, ArrayList items, LayoutInfo layout, LayoutScope scope,
            boolean positioned, boolean lookahead, int startExtent, int endExtent) {
        ArrayList eList = (ArrayList) this.errorLog;
        ArrayList dList = (ArrayList) this.infoLog;
        HashedSet set = (HashedSet) this.authHeader;
        Object mapObject = this.config;
        HashedMap map = (HashedMap) mapObject;
        ArrayList gList = (ArrayList) this.closed;
        ArrayList fList = (ArrayList) this.serverSocket;
        LayoutInfo previous = (LayoutInfo) this.state;

        // previous was read before this overwrite; on the first call it is null, which disables
        // the previous-layout step below.
        this.state = layout;

        int size = items.size();

        for (int i = 0; i < size; i++) {
            LayoutItem item = (LayoutItem) items.get(i);
            int subSize = item.children.size();
            for (int j = 0; j < subSize; j++) {
                ((ItemChild) item.children.get(j)).update();
            }
        }

        if (map.isEmpty()) {
            this.flushPending();
        } else {
            LayoutItem fStart = (LayoutItem) CollectionsKt.first(items);

            boolean skipDescending;
            // skipDescending is false only for an unpositioned lookahead pass; every other
            // combination sets it.
            if (!positioned && lookahead) {
                skipDescending = false;
            } else {
                skipDescending = true;
            }

            Object[] objs = map.keys;
            long[] ctrl = map.metadata;
            int last = ctrl.length - 2;

            // Visit every occupied slot of the hash table.
            if (last >= 0) {
                int i = 0;

                while (true) {
                    // Each long holds control bytes for eight slots. A group whose masked word
                    // equals the constant is skipped whole; otherwise bytes are tested from the
                    // lowest, and a byte below 128 marks an occupied slot at index i*8+j.
                    long word = ctrl[i];
                    long eq = ~word << 7 & word & (-9187201950435737472L);

                    if (eq != -9187201950435737472L) {
                        // cnt is 8 for each word before last and 7 for the last. With last 2, i 0
                        // gives ~(-2)>>>31 = 0 and i 2 gives ~0>>>31 = 1, and that shortened group
                        // ends the walk.
                        int shift = ~(i - last) >>> 31;
                        int cnt = 8 - shift;

                        for (int j = 0; j < cnt; j++) {
                            if ((255L & word) < 128L) {
                                Object obj = objs[(i << 3) + j];
                                set.add(obj);
                            }

                            word >>= 8;
                        }

                        if (cnt != 8) {
                            break;
                        }
                    }

                    if (i == last) {
                        break;
                    }

                    i++;
                }
            }

            int tmp2 = items.size();

            for (int idx = 0; idx < tmp2; idx++) {
                LayoutItem item = (LayoutItem) items.get(idx);
                Object key = item.key;
                List vals = item.children;
                // After this loop the set holds only map keys that no item carries, and every key
                // that an item does carry is gone from the map.
                set.remove(key);

                int cnt = vals.size();
                for (int j = 0; j < cnt; j++) {
                    ItemChild v = (ItemChild) vals.get(j);
                    v.update();
                }

                Object itemKey = item.key;
                Object oldVal = ((HashedMap) mapObject).remove(itemKey);
                Templates.castItem(oldVal);
            }

            int[] owed = new int[1];

            // dList and eList are ordered against the previous layout only when skipDescending is
            // set and a previous layout exists; lists of one element are not sorted.
            if (skipDescending && previous != null) {
                if (!dList.isEmpty()) {
                    if (dList.size() > 1) {
                        ItemComparator comp = new ItemComparator(previous, (byte) 2);
                        CollectionsKt.sortWith(dList, comp);
                    }

                    if (dList.size() > 0) {
                        LayoutItem top = (LayoutItem) dList.get(0);
                        sumCounts(owed, top);

                        Object v = map.get(top.key);
                        Templates.castItem(v);
                        top.offsetAt(0);
                        throw null;
                    }

                    // owed is reset to 0 between groups, so each group's sizes add up from zero.
                    Arrays.fill(owed, 0, 1, 0);
                }

                if (!eList.isEmpty()) {
                    if (eList.size() > 1) {
                        ItemComparator cmp = new ItemComparator(previous, (byte) 0);
                        CollectionsKt.sortWith(eList, cmp);
                    }

                    if (eList.size() > 0) {
                        LayoutItem top = (LayoutItem) eList.get(0);
                        sumCounts(owed, top);

                        Object mapKey = top.key;
                        Object oldVal = map.get(mapKey);
                        Templates.castItem(oldVal);
                        top.offsetAt(0);
                        throw null;
                    }

                    Arrays.fill(owed, 0, 1, 0);
                }
            }

            // This is the same slot walk as above, over the set's elements, looking up the map
            // value for each leftover key.
            Object[] setObjs = set.elements;
            long[] setCtrl = set.metadata;
            int setLast = setCtrl.length - 2;

            if (setLast >= 0) {
                int si = 0;

                while (true) {
                    long setWord = setCtrl[si];
                    long setEq = ~setWord << 7 & setWord & (-9187201950435737472L);

                    if (setEq != -9187201950435737472L) {
                        int setShift = ~(si - setLast) >>> 31;
                        int setCnt = 8 - setShift;

                        for (int sj = 0; sj < setCnt; sj++) {
                            if ((255L & setWord) < 128L) {
                                Object entry = setObjs[(si << 3) + sj];
                                Object mapVal = map.get(entry);
                                Templates.castItem(mapVal);
                            }

                            setWord >>= 8;
                        }

                        if (setCnt != 8) {
                            break;
                        }
                    }

                    if (si == setLast) {
                        break;
                    }

                    si++;
                }
            }

            if (!fList.isEmpty()) {
                if (fList.size() > 1) {
                    // fList is ordered against the current layout, unlike dList and eList, which
                    // use the previous one.
                    ItemComparator cmp = new ItemComparator(layout, (byte) 3);
                    CollectionsKt.sortWith(fList, cmp);
                }

                int sizeF = fList.size();

                for (int idx = 0; idx < sizeF; idx++) {
                    LayoutItem item = (LayoutItem) fList.get(idx);
                    Object mapKey = item.key;
                    Object entry = map.get(mapKey);
                    Templates.castItem(entry);

                    int sum = sumCounts(owed, item);

                    if (!positioned) {
                        throw null;
                    }

                    LayoutItem last2 = (LayoutItem) CollectionsKt.last(items);
                    // Only the low 32 bits of the last item's packed offset are used, and diff is
                    // that offset minus the running size total. For example, offset 300 and total
                    // 120 pass 180 to position.
                    int newSum = (int) (last2.offsetAt(0) & 4294967295L);
                    int diff = newSum - sum;
                    item.position(diff, width, height);

                    if (skipDescending) {
                        Object again = ((HashedMap) mapObject).get(item.key);
                        Templates.castItem(again);
                        throw null;
                    }
                }

                Arrays.fill(owed, 0, 1, 0);
            }

            if (!gList.isEmpty()) {
                if (gList.size() > 1) {
                    ItemComparator cmp = new ItemComparator(layout, (byte) 1);
                    CollectionsKt.sortWith(gList, cmp);
                }

                if (gList.size() > 0) {
                    LayoutItem top = (LayoutItem) gList.get(0);
                    Object mapKey = top.key;
                    Object entry = map.get(mapKey);
                    Templates.castItem(entry);
                    sumCounts(owed, top);
                    throw null;
                }
            }

            // Reversing before inserting at index 0 puts fList in reverse sorted order ahead of
            // the existing items. For example, [a, b, c] ahead of [x, y] yields [c, b, a, x, y],
            // with gList after them.
            Collections.reverse(fList);
            items.addAll(0, fList);
            items.addAll(gList);
            dList.clear();
            eList.clear();
            fList.clear();
            gList.clear();
            set.clear();
        }
    }

    /**
     * Adds item.size plus item.spacing to the running total in acc[0] and returns the new total
     * clamped at 0; the stored total itself is not clamped. Total 10 with size 5 and spacing 2
     * stores and returns 17, while total -20 with the same item stores -13 and returns 0.
     */
    public static int sumCounts(int[] acc, LayoutItem item) {
        int previous = acc[0];
        return Math.max(0, acc[0] = item.size + item.spacing + previous);
    }

    /**
     * Copies in 32768-byte chunks and flushes after each one so data is not held back; neither
     * stream is closed, which is left to the caller's shutdown and close.
     */
    public static void pipe(InputStream from, OutputStream to) {
        byte[] buf = new byte[32768];
        int n;

        // Copies until end of stream; an I/O error ends the copy quietly.
        try {
            while (true) {
                n = from.read(buf);
                if (n < 0) {
                    break;
                }
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException e) {
            return;
        }
    }

    /**
     * Reads the executor field as a list; while that list is empty, the method returns 0.
     */
    public final long drain() {
        ArrayList pending = (ArrayList) this.executor;

        if (pending.size() > 0) {
            Templates.castItem(pending.get(0));
            throw null;
        }

        return 0L;
    }

    /**
     * Walks the map's value slots with the same control-word scan as updateAnimations and then
     * empties the map; an empty map is left as is.
     */
    public final void flushPending() {
        HashedMap map = (HashedMap) this.config;
        if (map.isNotEmpty()) {
            Object[] objs = map.values;
            long[] ctrl = map.metadata;
            int last = ctrl.length - 2;

            if (last >= 0) {
                int i = 0;

                while (true) {
                    long word = ctrl[i];
                    long eq = ~word << 7 & word & (-9187201950435737472L);

                    if (eq != -9187201950435737472L) {
                        int shift = ~(i - last) >>> 31;
                        int cnt = 8 - shift;

                        for (int j = 0; j < cnt; j++) {
                            if ((255L & word) < 128L) {
                                Object value = objs[(i << 3) + j];
                                Templates.castItem(value);
                                throw null;
                            }

                            word >>= 8;
                        }

                        if (cnt != 8) {
                            break;
                        }
                    }

                    if (i == last) {
                        break;
                    }

                    i++;
                }
            }

            map.clear();
        }
    }

    /**
     * Reads and discards a body by its Content-Length, but only when the header parses as a number
     * from 1 to 1000000. A missing, non-numeric, zero, negative or larger value reads nothing, and
     * the upper bound caps the single buffer allocated up front.
     */
    public static void drainBody(HttpHead response, BufferedInputStream bis) throws IOException {
        String rem = response.header("Content-Length");

        if (rem != null) {
            Long maybeLen = StringsKt.toLongOrNull(rem);

            if (maybeLen != null) {
                long len = maybeLen.longValue();

                if (len >= 1L && len < 1000001L) {
                    int left = (int) len;
                    byte[] buf = new byte[left];
                    int got;

                    // read may return fewer bytes than asked, so the loop repeats until the buffer
                    // is full, and end of stream before that raises EOFException. With
                    // Content-Length 5, reads of 3 and then 2 bytes finish after two calls.
                    for (int off = 0; off < buf.length; off += got) {
                        got = bis.read(buf, off, buf.length - off);
                        if (got < 0) {
                            throw new EOFException("closed");
                        }
                    }

                    return;
                }
            }
        }
    }

    /**
     * Returns true only when the client's Proxy-Authorization, trimmed of surrounding whitespace,
     * has the same UTF-8 bytes as the expected header, scheme prefix included; a missing header
     * returns false. MessageDigest.isEqual does the byte comparison.
     */
    public final boolean checkProxyAuth(HttpHead head) {
        String v = head.header("Proxy-Authorization");

        if (v == null) {
            return false;
        }

        String trimmed = StringsKt.trim(v).toString();
        Charset charset = Charsets.UTF_8;
        byte[] vBuf = trimmed.getBytes(charset);

        byte[] exp = ((String) this.authHeader).getBytes(charset);

        return MessageDigest.isEqual(vBuf, exp);
    }

    /**
     * Every field except state gets an empty collection. state stays null until the first
     * updateAnimations call stores a layout, so that call sees no previous layout.
     */
    public ProxyServer() {
        long[] emptyMetadata = EmptyMetadata.GROUP;
        this.config = new HashedMap();
        HashedSet emptySet = EmptySets.EMPTY;
        this.authHeader = new HashedSet();
        this.infoLog = new ArrayList<>();
        this.errorLog = new ArrayList<>();
        this.serverSocket = new ArrayList<>();
        this.closed = new ArrayList<>();
        this.executor = new ArrayList<>();
    }

    // Rethrows any exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
