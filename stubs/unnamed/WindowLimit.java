// Stand-in for an unidentified size limit.
package unnamed;

public class WindowLimit {
    public final int size;

    public WindowLimit(int size) {
        this.size = size;
    }
}
