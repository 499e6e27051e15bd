// Stand-in for emoji2's GlyphChecker.
package unnamed;

public class GlyphChecker {
}
