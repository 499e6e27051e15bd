/*
 * Callback taking one value and a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object invoke(Object value, Continuation continuation);
}
