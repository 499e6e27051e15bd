// Stand-in for Compose foundation's TextFieldPreparedSelection: f = selection (TextRange, low 32 bits = end), g = text; e/d = previous/next word, c/b = line start/end (none computed here: null).
package unnamed;

public final class TextSelection {
    public final AnnotatedString g;
    public final long f;

    public TextSelection(AnnotatedString g, long f) {
        this.g = g;
        this.f = f;
    }

    public Number e() {
        return null;
    }

    public Number d() {
        return null;
    }

    public Number c() {
        return null;
    }

    public Number b() {
        return null;
    }
}
