/*
 * Holds three shared animation specs built once at class load: one over float values, one over dp
 * values, and a function-based default.
 */
package unnamed;

public abstract class Presets {

    public static final ProbeScope floatSpec =
            new ProbeScope(FloatConverter.VectorConverter);

    public static final DpVectorConverter dpSpec =
            new DpVectorConverter(DpConverter.VectorConverter);

    public static final FunctionSpec defaultSpring =
            new FunctionSpec(
                    new ProviderLambda((byte) 22),
                    (byte) 1
            );
}
