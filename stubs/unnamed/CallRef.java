// Stand-in for an OkHttp call reference.
package unnamed;

public class CallRef {
}
