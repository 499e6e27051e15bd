// Stand-in for Compose runtime's OperationArgContainer.
package unnamed;

public class OperationArgs {
    public final Object[] objects = new Object[4];

    public Object getObject(int index) {
        return objects[index];
    }
}
