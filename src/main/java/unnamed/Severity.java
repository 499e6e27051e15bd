package unnamed;

/** The browser's status dot: Bad on an error or failed check, Warn on a check with a warning. */
public enum Severity {
    Ok,
    Warn,
    Bad,
    Unknown
}
