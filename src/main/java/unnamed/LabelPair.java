package unnamed;

/** One AI service row of the info page: name, status mark and an optional note. */
public final class LabelPair {

    public final String name;
    public final String status;
    public final String note;

    public LabelPair(String name, String status, String note) {
        this.name = name;
        this.status = status;
        this.note = note;
    }
}
