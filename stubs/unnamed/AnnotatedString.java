// Stand-in for Compose ui's AnnotatedString: g = its text.
package unnamed;

public final class AnnotatedString {
    public final String g;

    public AnnotatedString(String g) {
        this.g = g;
    }
}
