// Stand-in for a library alignment hook ProxyConnector implements (identity unclear).
package unnamed;

public interface AlignmentSource {
    AlignmentResult getNoneAlignment();
}
