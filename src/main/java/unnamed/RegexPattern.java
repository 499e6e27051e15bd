/*
 * Holds a compiled java.util.regex Pattern built by the string constructor and offers two ways to
 * match it. One matches only a prefix starting at a given offset; the other requires the whole
 * input to match. The no-argument constructor sets mode 0 and leaves the pattern unset.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexPattern implements Serializable {
    public final byte mode;
    public Object pattern;

    public RegexPattern() {
        this.mode = (byte) 0;
    }

    public RegexPattern(final String pattern) {
        this.mode = (byte) 1;
        final Pattern compile = Pattern.compile(pattern);
        compile.getClass();
        this.pattern = compile;
    }

    /**
     * The region begins at start. Transparent bounds let lookbehind see text before start, and
     * turning off anchoring bounds stops ^ from matching at start. lookingAt needs the match to
     * begin at start but not to reach the end; null means no match there.
     */
    public final MatchResult matchAt(final int start, final String input) {
        final Matcher localMatcher = ((Pattern)this.pattern).matcher(input);
        localMatcher.useAnchoringBounds(false);
        localMatcher.useTransparentBounds(true);
        localMatcher.region(start, input.length());
        if (localMatcher.lookingAt()) {
            return new MatchResult(localMatcher, input);
        }
        return null;
    }

    public final boolean matchesEntire(final CharSequence input) {
        input.getClass();
        // Unlike matchAt, the match must cover the entire input.
        return ((Pattern)this.pattern).matcher(input).matches();
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                // With mode 0 the pattern may be null, which prints as "null".
                return String.valueOf(this.pattern);
            default:
                String string = ((Pattern)this.pattern).toString();
                string.getClass();
                return string;
        }
    }
}
