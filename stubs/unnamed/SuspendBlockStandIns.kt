// Stand-ins for the kotlinx.coroutines and Compose internals that SuspendBlock variants 1–7 and SuspendWorker name (library bodies no app job reaches): only the members they call.
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

/** kotlinx functions that R8 put in holders of other names (yj.D, e90.A, e90.L, m6.i, m80.q). */
object KotlinxStandIns {
    /** CoroutineScope.isActive */
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    /** CoroutineContext.isActive */
    fun isActive(context: CoroutineContext): Boolean = context[Job]?.isActive ?: true

    /** CoroutineContext.job */
    fun getJob(context: CoroutineContext): Job = context[Job] ?: error("Current context doesn't contain Job in it: $context")

    /** Flow.first(predicate) on the stand-in flow: collects it with the predicate. */
    fun first(flow: FlowSource, predicate: Any?, continuation: Continuation<Any?>): Any? = flow.collect(predicate, continuation)

    /** Flow.distinctUntilChanged(); the stand-in flow is returned as it is. */
    fun distinctUntilChanged(flow: FlowSource): FlowSource = flow
}

/** Compose functions that R8 put in holders of other names (k4.b0, ha0.u, ln.j, e90.i, xl0.S, ra0.s/t/u, m80.d, ta2.E). */
object ComposeStandIns {
    /** InfiniteAnimationPolicy.Key */
    @JvmField
    val InfiniteAnimationPolicyKey: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}

    /** CoroutineContext.monotonicFrameClock */
    fun monotonicFrameClock(context: CoroutineContext): FrameClock = FrameClock()

    /** BringIntoViewRequester.bringIntoView(rect) */
    fun bringIntoView(requester: BringIntoViewRequester, rect: Any?) {}

    /** Animatable.animateTo(target, spec, block) */
    fun animateTo(animatable: Any?, target: Float, spec: Any?, block: Any?) {}

    /** spring(dampingRatio, stiffness, visibilityThreshold) with its default mask */
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): Any? = null

    /** TextFieldValue.getSelectedText() */
    fun getSelectedText(value: TextFieldValue): AnnotatedString = AnnotatedString("")

    /** TextFieldValue.getTextBeforeSelection(maxChars) */
    fun getTextBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString = AnnotatedString("")

    /** TextFieldValue.getTextAfterSelection(maxChars) */
    fun getTextAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString = AnnotatedString("")

    /** TextRange(start, end), packed */
    fun TextRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** AnnotatedString.toClipEntry() */
    fun toClipEntry(text: AnnotatedString): Any? = text
}

/** MonotonicFrameClock. */
class FrameClock {
    fun withFrameNanos(onFrame: Any?, continuation: Continuation<Any?>): Any? = Unit
    fun withFrameNanos(onFrame: Any?) {}
}

/** kotlinx Flow as SuspendBlock variant 2 calls it: collect(collector, continuation). */
interface FlowSource {
    fun collect(collector: Any?, continuation: Continuation<Any?>): Any? = Unit
}

/** kotlinx SharingStarted. */
open class SharingStarted

/** SharingStarted.Eagerly and Lazily. */
object SharingStarts {
    @JvmField val Eagerly = SharingStarted()
    @JvmField val Lazily = SharingStarted()
}

/** kotlinx MutableStateFlow used as a sharing sink. */
class SharingSink : FlowSource {
    fun subscriptionCount(): FlowSource = object : FlowSource {}
}

/** kotlinx BufferOverflow. */
enum class BufferOverflow { SUSPEND }

/** kotlinx ChannelFlow; update creates a copy. */
open class ChannelFlow(@JvmField val context: CoroutineContext, @JvmField val capacity: Int, @JvmField val onBufferOverflow: BufferOverflow) : FlowSource {
    fun update(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow = ChannelFlow(context, capacity, onBufferOverflow)
}

/** kotlinx ChannelFlowTransformLatest (transform, flow, context, capacity, overflow). */
class ChannelFlowTransformLatest(transform: Any?, flow: FlowSource, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) :
    ChannelFlow(context, capacity, onBufferOverflow)

/** StartedWhileSubscribed command lambda. */
class StartedWhileSubscribedCommand(mode: SharingStarted, completion: Continuation<*>?)

/** dropWhile flow (SuspendBlock) merged by R8 with an Animatable owner (SuspendWorker reads its animatable). */
class DropWhileFlow : FlowSource {
    @JvmField var animatable: Any? = null

    constructor(flow: FlowSource, predicate: Any?, mask: Int, flag: Boolean)
}

/** dropWhile predicate { it != START }. */
class DropWhilePredicate(arity: Int, completion: Continuation<*>?, tag: Int)

/** launchSharing action (SuspendBlock variant 2) merged with a drag loop lambda (variant 1). */
class SharingOrDragAction {
    constructor(upstream: FlowSource, shared: SharingSink, initial: Float?, completion: Continuation<*>?, tag: Int)
    constructor(eventRef: Ref.ObjectRef<Any?>, node: DragGestureNode, completion: Continuation<*>?)
}

/** mapLatest lambda wrapping the collectLatest action. */
class MapLatestLambda(action: SharingOrDragAction, completion: Continuation<*>?)

/** NopCollector. */
object NopCollector {
    @JvmField val INSTANCE: Any = Any()
}

/** predicate { it > 0 } for subscriptionCount.first. */
class PositiveCountPredicate(arity: Int, completion: Continuation<*>?)

/** Compose InfiniteTransition. */
class InfiniteTransition

/** InfiniteTransition.run onFrame lambda. */
class InfiniteTransitionFrame(toolingOverride: MutableState, transition: InfiniteTransition, durationScale: Ref.FloatRef, scope: CoroutineScope, tag: Int)

/** flow { } wrapper for a suspend body. */
class SuspendBodyFlow(body: Any?, tag: Int) : FlowSource

/** snapshotFlow body. */
class SnapshotFlowBody(block: Any?, completion: Continuation<*>?)

/** block { scope.coroutineContext.durationScale }. */
class DurationScaleBlock(scope: CoroutineScope, tag: Int)

/** predicate { it > 0f }. */
class PositiveScalePredicate(arity: Int, completion: Continuation<*>?)

/** kotlinx Mutex. */
class Mutex {
    fun lock(continuation: Continuation<Any?>): Any? = Unit
    fun unlock(owner: Any?) {}
}

/** TextClassifier holder: its mutex and the classifier. */
class TextClassifierHolder {
    @JvmField var mutex: Mutex = Mutex()
    @JvmField var classifier: TextClassifier? = null
}

/** Suspend lambda that creates the TextClassifier. */
class CreateTextClassifier(holder: TextClassifierHolder, completion: Continuation<*>?, tag: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}

/** Merged library suspend lambdas: 17 coroutineScope body, 18 classify, 19 the block under a mutex. */
class MergedLibraryLambda : suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte)
    constructor(first: Any?, completion: Continuation<*>?, kind: Byte)

    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** Target of mutex.withLock { coroutineScope { } }. */
class MutexBlockTarget

/** SessionMutex.Session(job, value). */
class MutexSession(@JvmField val job: Job, @JvmField val value: Any?)

/** MouseWheelScrollingLogic: its scrolling logic, event channel and receiving job. */
class MouseWheelScrollingLogic {
    @JvmField var scrollingLogic: ScrollingLogic = ScrollingLogic()
    @JvmField var channel: EventChannel = EventChannel()
    @JvmField var receivingJob: Any? = null

    fun dispatch(logic: ScrollingLogic, delta: MouseWheelScrollDelta, continuation: Continuation<Any?>): Any? = Unit
}

/** ScrollingLogic. */
class ScrollingLogic

/** MouseWheelScrollDelta. */
class MouseWheelScrollDelta

/** kotlinx Channel as these bodies call it: receive(continuation). */
class EventChannel {
    fun receive(continuation: Continuation<Any?>): Any? = null
}

/** DraggableState: drag(priority, block, continuation). */
class DraggableState {
    fun drag(priority: MutatePriority, block: DragLambda, continuation: Continuation<Any?>): Any? = Unit
}

/** MutatePriority. */
enum class MutatePriority { UserInput }

/** DraggableState.drag wrapper lambda. */
class DragLambda(drag: SharingOrDragAction, state: DraggableState, completion: Continuation<*>?, tag: Int)

/** DragGestureNode: its event channel, draggable state and drag start/stop/cancel handlers. */
class DragGestureNode {
    @JvmField var channel: EventChannel? = null
    @JvmField var draggableState: DraggableState = DraggableState()

    fun onDragStarted(event: DragStarted, continuation: Continuation<Any?>): Any? = Unit
    fun onDragStopped(event: DragStopped, continuation: Continuation<Any?>): Any? = Unit
    fun onDragCancelled(continuation: Continuation<Any?>): Any? = Unit
}

/** DragEvent. */
open class DragEvent

/** DragEvent.DragStarted. */
class DragStarted : DragEvent()

/** DragEvent.DragStopped. */
class DragStopped : DragEvent()

/** DragEvent.DragCancelled. */
class DragCancelled : DragEvent()
