// Stand-in for Compose ui's AnnotatedString (its text).
package unnamed;

public final class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }
}
