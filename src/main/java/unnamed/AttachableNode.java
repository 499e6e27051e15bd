/*
 * Node tied to an owner; detach passes this node to getParent's function, which is the owner by
 * default, and does nothing when that is null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AttachableNode {
    public Owner owner;

    public Function1 getParent() {
        return owner;
    }

    public final void detach() {
        Function1 it = this.getParent();
        if (it != null)
            it.invoke(this);
    }

    public void setOwner(Owner v) {
        this.owner = v;
    }

    public abstract void layout(Constraints childConstraint);

}
