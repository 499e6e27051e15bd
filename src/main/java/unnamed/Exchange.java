/*
 * Mediates one request/response exchange between an HttpCall and a Codec, and routes codec
 * failures to the connection. Header reads and body opening go through the codec; any IOException
 * is first passed to failed(), which notifies the connection, then rethrown. finish() turns
 * completion flags into the arguments for HttpCall.finishExchange, which the call uses to track
 * whether its request and response halves are done. newWebSocketStreams() takes the exchange over
 * for a long-lived stream: it closes the call's request and response state under the call's lock
 * before handing out the streams.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;

public final class Exchange {
    /**
     * Typed as Object and cast to HttpCall at each use; the public no-argument constructor stores
     * a plain Object here, so those casts assume one of the other constructors was used.
     */
    public final Object call;
    public Object listeners;
    public Object codec;
    public boolean open;

    public Exchange() {
        this.call = new Object();
        this.listeners = new ArrayList();
        this.codec = new ArrayList();
        this.open = true;
    }

    /**
     * Bit 4 of passFlags, when clear, reports the response side as done, and bit 8, when clear,
     * reports the request side. For example, passFlags = 4 gives responseDone = false and
     * requestDone = true. bodyComplete then splits each done side into a "failed/partial" flag and
     * a "completed" flag. The result is whatever finishExchange returns.
     */
    public static IOException finish(Exchange exchange, boolean bodyComplete, IOException e, int passFlags) {
        HttpCall call;
        CallListener listener;
        boolean responseDone = (passFlags & 4) == 0;
        boolean requestDone = (passFlags & 8) == 0;

        if (e != null) exchange.failed(e);
        if (requestDone) {
            call = (HttpCall) exchange.call;
            listener = call.eventListener;
            // Only dereferences the listener, so a null eventListener surfaces here as a
            // NullPointerException; both branches behave the same.
            if (e != null) listener.getClass();
            else listener.getClass();
        }
        if (responseDone) {
            call = (HttpCall) exchange.call;
            listener = call.eventListener;
            if (e != null) listener.getClass();
            else listener.getClass();
        }
        return ((HttpCall) exchange.call).finishExchange(exchange, requestDone && !bodyComplete, (responseDone && !bodyComplete), responseDone && bodyComplete, requestDone && bodyComplete, e);
    }

    /**
     * Returns null when the codec's connection is not a RealConnection, after calling
     * Preconditions.warn, in case that call returns.
     */
    public final RealConnection getTunnelConnection() {
        Connection conn = ((Codec) this.codec).connection();
        RealConnection realConn = (conn instanceof RealConnection) ? (RealConnection)conn : null;
        if (realConn != null) return realConn;
        Preconditions.warn("no connection for CONNECT tunnels");
        return null;
    }

    /**
     * The codec's raw source is wrapped in a ResponseBodySource tied to this exchange, so reads of
     * the body go back through the exchange. The result is then buffered. Content-Type may be null
     * when the header is absent.
     */
    public final RealResponseBody openResponseBody(Response response) throws IOException {
        BufferedSource source;
        try {
            String contentType = response.headers().get("Content-Type");
            if (contentType == null) contentType = null;
            long contentLength = ((Codec) this.codec).reportedContentLength(response);
            Source base = ((Codec)this.codec).openResponseBodySource(response);
            source = Okio.buffer(new ResponseBodySource(this, base, contentLength, false));
            return new RealResponseBody(contentType, contentLength, source);
        } catch (IOException e) {
            HttpCall call = (HttpCall) this.call;
            call.eventListener.getClass();
            failed(e);
            throw e;
        }
    }

    public final ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            ResponseBuilder result;
            result = ((Codec) this.codec).readResponseHeaders(expectContinue);
            // Attaching the exchange lets the built response find its way back here. A null result
            // from the codec is passed through unchanged.
            if (result != null) result.exchange = this;
            return result;
        } catch (IOException e) {
            HttpCall call = (HttpCall) this.call;
            call.eventListener.getClass();
            failed(e);
            throw e;
        }
    }

    /**
     * Reports the error to the codec's current connection together with the call, so the
     * connection can record the failure.
     */
    public final void failed(IOException e) {
        this.open = true;
        Connection conn = ((Codec)this.codec).connection();
        HttpCall call = (HttpCall) this.call;
        conn.connectionFailed(call, e);
    }

    /**
     * Works only on the first call for a given HttpCall. Later calls reach Preconditions.warn and
     * return null if that call returns.
     */
    public final WebSocketStreams newWebSocketStreams() throws SocketException {
        RealConnection realConn;
        Connection connection;
        HttpCall call = (HttpCall) this.call;
        if (!call.executed) {
            call.executed = true;
            call.timeout.exit();
            // These checks require an exchange attached to the call, neither half finished, no
            // cancellation and a pending exchange. All are verified under the call's lock before
            // both halves are marked done, so no other thread sees a half-updated state.
            synchronized (call) {
                if (call.exchange == null) throw new IllegalStateException("Check failed.");
                if (call.requestDone || call.responseDone) throw new IllegalStateException("Check failed.");
                if (call.canceled) throw new IllegalStateException("Check failed.");
                if (!call.pending) throw new IllegalStateException("Check failed.");
                call.pending = false;
                call.requestDone = true;
                call.responseDone = true;
            }
            connection = ((Codec)this.codec).connection();
            connection.getClass();
            realConn = (RealConnection) connection;
            // A read timeout of 0 means reads block without limit, which a long-lived stream needs
            // instead of the normal per-request timeout.
            realConn.socket.setSoTimeout(0);
            realConn.activate();
            return new WebSocketStreams(this);
        }
        Preconditions.warn("Check failed.");
        return null;
    }

    /**
     * The open field is not set here, so it keeps its default of false.
     */
    public Exchange(HttpCall call, ListenerList listenerList, Codec codec) {
        listenerList.getClass();
        this.call = call;
        this.listeners = listenerList;
        this.codec = codec;
    }

    public Exchange(CallRef cr, ListenerSet ls, CodecRef cd) {
        this.open = true;
        this.call = cr;
        this.listeners = ls;
        this.codec = cd;
    }
}
