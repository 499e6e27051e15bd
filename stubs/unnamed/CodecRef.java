// Stand-in for an OkHttp codec reference.
package unnamed;

public class CodecRef {
}
