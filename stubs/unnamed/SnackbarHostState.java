// Stand-in for material3 SnackbarHostState: records the message shown (until the next one).
package unnamed;

public final class SnackbarHostState {
    private final MutableState message = StateFactory.mutableStateOf(null);

    /** Shows message at once; the host node reads it on the next pass. */
    public void showSnackbar(String text) {
        message.setValue(text);
    }

    public String getCurrentMessage() {
        return (String) message.getValue();
    }
}
