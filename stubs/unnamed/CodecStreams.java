// Stand-in for the holder of Http1ExchangeCodec's buffered source.
package unnamed;

public class CodecStreams {
    public Object source;
}
