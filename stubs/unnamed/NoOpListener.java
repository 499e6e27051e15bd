// Stand-in for OkHttp's Http2Connection.Listener.REFUSE_INCOMING_STREAMS listener.
package unnamed;

public final class NoOpListener extends Http2StreamListener {
}
