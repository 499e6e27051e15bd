// Stand-in for Compose runtime's operation context.
package unnamed;

public class OperationContext {
}
