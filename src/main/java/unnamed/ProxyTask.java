/*
 * A single Runnable whose kind byte picks one of nine actions. Its two Object fields are the
 * operands, cast to the types that action needs. The actions are: loading a batch into a
 * LongSparseArray, running a task and then releasing a lock, enqueueing a job, serving one proxy
 * client connection, copying bytes in one direction between streams or sockets, resolving a
 * pending sign-in, setting a typeface, and delivering a callback to a deferred value. Checked
 * IOExceptions thrown by any action leave run() without wrapping.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.LongSparseArray;

import com.zallelin.client.ui.MainActivity;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ProxyTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ProxyTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The server argument is accepted but not stored.
    public ProxyTask(ProxyServer server, Closeable closeable, Socket socket, byte kind) {
        this.kind = kind;
        this.first = closeable;
        this.second = socket;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0: first is the Batch, second is the target sparse array.
                    Loader.loadInto((Batch) this.first, (LongSparseArray) this.second);
                    return;
                case 1:
                    Lock lock = (Lock) this.first;
                    Runnable runnable = (Runnable) this.second;
                    try {
                        runnable.run();
                        return;
                    } finally {
                        // The lock is released even if the runnable throws.
                        lock.release();
                    }
                case 2:
                    Dispatcher dispatcher = (Dispatcher) this.first;
                    Job job = (Job) this.second;
                    // The job is wrapped together with its dispatcher before it is queued.
                    dispatcher.queue.offer(new Wrapper(job, dispatcher));
                    return;
                case 3:
                    ProxyServer server = (ProxyServer) this.first;
                    Socket clientSock = (Socket) this.second;
                    clientSock.getClass();
                    try {
                        // Disables Nagle's algorithm and sets a 120-second read timeout, so an
                        // idle client is dropped. Requests are read through a 16 KiB buffer.
                        clientSock.setTcpNoDelay(true);
                        clientSock.setSoTimeout(120_000);
                        BufferedInputStream in = new BufferedInputStream(clientSock.getInputStream(), 16384);
                        OutputStream out = clientSock.getOutputStream();
                        int authFails = 0;
                        with_conn: while (true) {
                            HttpHead req = HttpParser.readHead(in);
                            // A null head ends the connection.
                            if (req == null) break;
                            if (!server.checkProxyAuth(req)) {
                                // The rejected request's body is consumed so that the next head
                                // read starts at a request boundary.
                                ProxyServer.drainBody(req, in);
                                // Up to three 407 challenges are sent before the connection is dropped.
                                authFails++;
                                // With four failures in a row, authFails reaches 4, so the
                                // connection is closed without a fourth challenge.
                                if (authFails > 3) break;
                                String realm = (String) server.state;
                                byte[] resp = (
                                    "HTTP/1.1 407 Proxy Authentication Required\r\n"+
                                    "Proxy-Authenticate: Basic realm=\""+realm+"\"\r\n"+
                                    "Content-Length: 0\r\nConnection: keep-alive\r\nProxy-Connection: keep-alive\r\n\r\n"
                                ).getBytes(Charsets.UTF_8);
                                resp.getClass();
                                out.write(resp);
                                out.flush();
                                continue with_conn;
                            }
                            // The request line must have at least method, target and version;
                            // anything shorter gets a 400 response.
                            List parts = StringsKt.split(req.requestLine, new char[]{' '}, false, 0);
                            if (parts.size() < 3) {
                                server.sendError(out, 400, "other");
                                break;
                            }
                            String method = ((String)parts.get(0)).toUpperCase(Locale.ROOT);
                            if (method.equals("CONNECT")) {
                                server.handleConnect(clientSock, in, (String) parts.get(1), out);
                                // CONNECT hands the socket to the tunnel handler. Either branch
                                // then ends the loop, so at most one proxied request is served per
                                // connection after authentication.
                                break;
                            }
                            server.handleHttp(clientSock, in, req, method, (String)parts.get(1), (String)parts.get(2), out);
                            break;
                        }
                    } catch (IOException ignored) {
                    } finally {
                        // The client socket is closed on every exit path. IOExceptions from the
                        // exchange are swallowed above.
                        try { clientSock.close(); } catch (Throwable ignored2) {}
                    }
                    return;
                case 4:
                    BufferedInputStream cliIn = (BufferedInputStream) this.first;
                    Socket remote = (Socket) this.second;
                    OutputStream remoteOut = remote.getOutputStream();
                    remoteOut.getClass();
                    ProxyServer.pipe(cliIn, remoteOut);
                    // Half-closes the remote side so the peer sees end of stream, while data can
                    // still flow in the other direction.
                    try { remote.shutdownOutput(); } catch (Throwable ignored) {}
                    return;
                case 5:
                    Socket source = (Socket) this.first;
                    Socket target = (Socket) this.second;
                    InputStream sourceIn = source.getInputStream();
                    sourceIn.getClass();
                    OutputStream targetOut = target.getOutputStream();
                    targetOut.getClass();
                    ProxyServer.pipe(sourceIn, targetOut);
                    // Same one-way copy as kind 4, but between two sockets; closing only the
                    // target's output keeps the reverse pipe working.
                    try { target.shutdownOutput(); } catch (Throwable ignored) {}
                    return;
                case 6:
                    MainActivity activity = (MainActivity) this.first;
                    ProxyViewModel viewModel = (ProxyViewModel) this.second;
                    // Does nothing if the activity is gone or sign-in is no longer pending, so a
                    // result that has already arrived is not overwritten.
                    if (activity.destroyed) return;
                    if (!Intrinsics.areEqual(viewModel.stateFlow.getValue().signInStatus, PendingStatus.INSTANCE)) return;

                    JSONObject pendingState = viewModel.tokenManager.pendingAuthorization();
                    String stored = null;
                    if (pendingState != null) {
                        String redirect = pendingState.optString("redirect");
                        // optString gives an empty string for a missing key, which the length
                        // check treats as no redirect.
                        if (redirect != null && redirect.length() != 0) stored = redirect;
                    }
                    if (Intrinsics.areEqual(stored, Backend.REDIRECT_HTTPS)) {
                        // Stores the clock's value as a string, then reports the sign-in failure
                        // with reason "not_back".
                        viewModel.tokenManager.prefs.putString("oauth.https_failed_at", String.valueOf(((Number) viewModel.tokenManager.clock.invoke()).longValue()));
                        viewModel.onSignInFailed("not_back");
                    } else {
                        viewModel.onSignInFailed("cancelled");
                    }
                    return;
                case 7:
                    FontHolder holder = (FontHolder) this.first;
                    holder.setTypeface((Typeface) this.second);
                    return;
                default:
                    Deferred value = (Deferred) this.first;
                    Callback node = (Callback) this.second;
                    // A value that is already completed keeps its state, and the callback is not
                    // invoked.
                    if (value.completed) return;
                    value.callback = node;
                    node.onReady(value);
            }
        } catch (IOException e) {
            // rethrow always throws, so this throw never runs; it exists to satisfy the compiler's
            // flow analysis.
            throw ProxyTask.<RuntimeException>rethrow(e);
        }
    }

    // Lets checked I/O exceptions escape run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type parameter is unchecked and erased, so the original exception object
        // is thrown as-is.
        throw (T) thrown;
    }
}
