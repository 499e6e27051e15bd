package unnamed;

import java.io.IOException;

/** A proxy connect failure with a short reason: timeout, dns, refused, auth or other. */
public final class ProxyException extends IOException {
    public final String reason;

    public ProxyException(String reason, String message) {
        super(message);
        this.reason = reason;
    }

    public ProxyException(String reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }
}
