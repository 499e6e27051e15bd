// Stand-in for kotlin.text.MatcherMatchResult (RegexPattern's match).
package unnamed;

import java.util.regex.Matcher;

/**
 * Holds only the matcher and input, with none of MatchResult's accessors.
 */
public class MatchResult {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
