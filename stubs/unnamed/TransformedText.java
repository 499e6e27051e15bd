// Stand-in for Compose ui text's TransformedText.
package unnamed;

public class TransformedText {
}
