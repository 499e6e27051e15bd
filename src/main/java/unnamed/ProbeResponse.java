package unnamed;

/** The answer of ProbeClient.probe: HTTP status and body text. */
public final class ProbeResponse {
    public final int status;
    public final String body;

    public ProbeResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
