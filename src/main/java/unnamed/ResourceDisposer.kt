/*
 * Emits the value of disposer to a flow collector. It queries the value again through a
 * SnapshotStore each time the observer channel signals, and emits only when the result differs
 * from the last one emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResourceDisposer(private val disposer: Function0<Any?>) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val store = SnapshotStore(16, false)
        store.manager = DefaultObserverManager()
        val observer = NotifyChannel.create(1)
        try {
            var collected = store.query(observer, disposer)
            collector.emit(collected)
            // The loop never returns normally; it ends only through an exception, including
            // cancellation, which the catch below handles.
            while (true) {
                observer.await()
                val current = store.query(observer, disposer)
                // Comparison uses equals, so a new result equal to the last one is not emitted
                // again.
                if (current != collected) {
                    collector.emit(current)
                    collected = current
                }
            }
        } catch (e: Throwable) {
            // release the observer manager before the failure propagates
            store.manager?.unregister(observer)
            val manager = store.manager
            if (manager == null) {
                Preconditions.reportError("Called dispose on a manager that has been disposed of")
            }
            // The manager is disposed once and the store cleared, then the original exception is
            // rethrown.
            manager!!.dispose()
            store.manager = null
            throw e
        }
    }
}
