/*
 * A node whose copy builds an Element from itself and whose update only casts the given delta. Its
 * equality is identity, matched by a constant hash.
 */
package unnamed;

public final class NodeElement extends Node {
    public Element node;
    public Owner owner;

    @Override
    public final Delta copy() {
        return new Element(this);
    }

    @Override
    public final void update(Delta delta) {
        // only checks the node's type
        Element element = (Element) delta;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return 234;
    }
}
