// Stand-in for Compose ui's DeleteSurroundingTextCommand(lengthBeforeCursor, lengthAfterCursor).
package unnamed;

public final class DeleteSurrounding {
    public final int before;
    public final int after;

    public DeleteSurrounding(int before, int after) {
        this.before = before;
        this.after = after;
    }
}
