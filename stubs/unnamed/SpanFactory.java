// Stand-in for emoji2's SpanFactory.
package unnamed;

public class SpanFactory {
}
