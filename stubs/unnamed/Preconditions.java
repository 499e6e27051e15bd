// Stand-in for the R8 throw outlines of Kotlin/Compose check(), error(), require() and iterator/unsupported throws used by the dead library files.
package unnamed;

import java.util.NoSuchElementException;

public final class Preconditions {
    private Preconditions() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

}
