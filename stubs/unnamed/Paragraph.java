// Stand-in for Compose ui text's Paragraph.
package unnamed;

public class Paragraph {
}
