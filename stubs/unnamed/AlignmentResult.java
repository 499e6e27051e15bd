// Stand-in for the result type of AlignmentSource: a type only.
package unnamed;

public class AlignmentResult {
}
