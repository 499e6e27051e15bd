// Stand-in for OkHttp's RealWebSocket.Streams.
package unnamed;

public class WebSocketStreams {
    public final Exchange exchange;

    public WebSocketStreams(Exchange exchange) {
        this.exchange = exchange;
    }
}
