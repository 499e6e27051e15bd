package unnamed;

/** One fact row of the info page (label, value). */
public final class DetailRow {

    public final String label;
    public final String value;

    public DetailRow(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
