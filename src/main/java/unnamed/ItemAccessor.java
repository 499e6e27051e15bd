/*
 * An Item that also hands out child items by index.
 */
package unnamed;

public interface ItemAccessor extends Item {

    Item getChild(int index);
}
