// Stand-in for an R8 lambda class selected by a byte tag.
package unnamed;

public class ProviderLambda {
    public final byte kind;

    public ProviderLambda(byte kind) {
        this.kind = kind;
    }
}
