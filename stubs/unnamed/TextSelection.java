// Stand-in for Compose foundation's TextFieldPreparedSelection: its text and selection (TextRange, low 32 bits = end); the previous/next word and line start/end offsets are none computed here (null).
package unnamed;

public final class TextSelection {
    public final AnnotatedString text;
    public final long selection;

    public TextSelection(AnnotatedString text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    public Number getPreviousWordOffset() {
        return null;
    }

    public Number getNextWordOffset() {
        return null;
    }

    public Number getLineStartByOffset() {
        return null;
    }

    public Number getLineEndByOffset() {
        return null;
    }
}
