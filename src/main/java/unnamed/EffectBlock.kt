package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Effect bodies of the main screen; [kind] selects the one that runs.
 * 6: the producer of the lifecycle-aware UI state: while the lifecycle is at least STARTED, every
 * value of the flow is written into the state the producer runs on.
 * 15: the LaunchedEffect of that state: runs the producer on the remembered state.
 * 11: shows each one-shot message of the view model in the snackbar host.
 */
class EffectBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    constructor(lifecycle: Lifecycle, flow: Flow<*>, completion: Continuation<*>?, kind: Byte) :
        this(kind.toInt(), lifecycle, flow, null)

    constructor(producer: Function2<*, *, *>, state: MutableState, completion: Continuation<*>?, kind: Byte) :
        this(kind.toInt(), producer, state, null)

    constructor(viewModel: ProxyViewModel, host: SnackbarHostState, context: Context, completion: Continuation<*>?, kind: Byte) :
        this(kind.toInt(), viewModel, host, context)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            6 -> {
                val lifecycle = first as Lifecycle
                val flow = second as Flow<Any?>
                val state = receiver as MutableState
                val started = MutableStateFlow(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                val observer = LifecycleEventObserver { _, _ ->
                    started.value = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                }
                lifecycle.addObserver(observer)
                try {
                    started.collectLatest { active ->
                        if (active) flow.collect { state.setValue(it) }
                    }
                } finally {
                    lifecycle.removeObserver(observer)
                }
            }
            15 -> {
                val producer = first as suspend (Any?) -> Any?
                producer(second)
            }
            else -> {
                val viewModel = first as ProxyViewModel
                val host = second as SnackbarHostState
                val context = third as Context
                viewModel.eventFlow.collect { event ->
                    val text = if (event.arg != null) context.getString(event.resId, event.arg)
                    else context.getString(event.resId)
                    host.showSnackbar(text)
                }
            }
        }
        return Unit
    }
}
