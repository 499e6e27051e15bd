// Stand-in for Compose's ImageVector.Builder GroupParams (a vector group; the root group is the icon's Shape).
package unnamed;

import java.util.ArrayList;

public final class VectorGroupBuilder implements Shape {
    public final ArrayList children = new ArrayList();

    @Override
    public boolean equals(Object other) {
        return other instanceof VectorGroupBuilder && ((VectorGroupBuilder) other).children.equals(children);
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }
}
