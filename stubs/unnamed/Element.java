// Stand-in for a Compose modifier element built from a NodeElement.
package unnamed;

public class Element extends Delta {
    public final NodeElement source;

    public Element(NodeElement source) {
        this.source = source;
    }
}
