package unnamed;

import java.security.SecureRandom;

/** The one SecureRandom the app shares (session tokens, PKCE verifier and state). */
public final class RandomSource {
    public static final SecureRandom secureRandom = new SecureRandom();

    private RandomSource() {
    }
}
