/*
 * A Policy subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyPolicy extends Policy {
}
