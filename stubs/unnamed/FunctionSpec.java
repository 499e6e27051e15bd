// Stand-in for Compose animation's spring spec (byte tag).
package unnamed;

public class FunctionSpec {
    public final Object function;
    public final byte kind;

    public FunctionSpec(Object function, byte kind) {
        this.function = function;
        this.kind = kind;
    }
}
