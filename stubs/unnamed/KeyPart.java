// Stand-in for an unidentified key part.
package unnamed;

public class KeyPart {
}
