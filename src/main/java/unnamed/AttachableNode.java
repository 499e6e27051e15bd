package unnamed;

public abstract class AttachableNode {
    public Owner owner;

    public PropertyValidator getParent() {
        return owner;
    }

    public final void detach() {
        PropertyValidator it = this.getParent();
        if (it != null)
            it.invoke(this);
    }

    public void setOwner(Owner v) {
        this.owner = v;
    }

    public abstract void layout(Constraints childConstraint);

}
