// Stand-ins for the kotlinx.coroutines and Compose internals that SuspendBlock variants 1–7 and SuspendWorker name (library bodies no app job reaches): only the members they call.
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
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
    fun first(flow: b80, predicate: Any?, continuation: Continuation<Any?>): Any? = flow.d(predicate, continuation)

    /** Flow.distinctUntilChanged(); the stand-in flow is returned as it is. */
    fun distinctUntilChanged(flow: b80): b80 = flow
}

/** Compose functions that R8 put in holders of other names (k4.b0, ha0.u, ln.j, e90.i, xl0.S, ra0.s/t/u, m80.d, ta2.E). */
object ComposeStandIns {
    /** InfiniteAnimationPolicy.Key */
    @JvmField
    val InfiniteAnimationPolicyKey: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}

    /** CoroutineContext.monotonicFrameClock */
    fun monotonicFrameClock(context: CoroutineContext): FrameClock = FrameClock()

    /** BringIntoViewRequester.bringIntoView(rect) */
    fun bringIntoView(requester: la0, rect: Any?) {}

    /** Animatable.animateTo(target, spec, block) */
    fun animateTo(animatable: Any?, target: Float, spec: Any?, block: Any?) {}

    /** spring(dampingRatio, stiffness, visibilityThreshold) with its default mask */
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): Any? = null

    /** TextFieldValue.getSelectedText() */
    fun getSelectedText(value: TextFieldValue): mc = mc("")

    /** TextFieldValue.getTextBeforeSelection(maxChars) */
    fun getTextBeforeSelection(value: TextFieldValue, maxChars: Int): mc = mc("")

    /** TextFieldValue.getTextAfterSelection(maxChars) */
    fun getTextAfterSelection(value: TextFieldValue, maxChars: Int): mc = mc("")

    /** TextRange(start, end), packed */
    fun TextRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** AnnotatedString.toClipEntry() */
    fun toClipEntry(text: mc): Any? = text
}

/** MonotonicFrameClock: withFrameNanos(onFrame). */
class FrameClock {
    fun a(onFrame: Any?, continuation: Continuation<Any?>): Any? = Unit
    fun a(onFrame: Any?) {}
}

/** kotlinx Flow as SuspendBlock variant 2 calls it: collect is d(collector, continuation). */
interface b80 {
    fun d(collector: Any?, continuation: Continuation<Any?>): Any? = Unit
}

/** kotlinx SharingStarted. */
open class qt1

/** SharingStarted.Eagerly (a) and Lazily (b). */
object zp1 {
    @JvmField val a = qt1()
    @JvmField val b = qt1()
}

/** kotlinx MutableStateFlow used as a sharing sink: f() is subscriptionCount. */
class vt1 : b80 {
    fun f(): b80 = object : b80 {}
}

/** kotlinx BufferOverflow. */
enum class ol { SUSPEND }

/** kotlinx ChannelFlow: f context, g capacity, h onBufferOverflow; c creates a copy. */
open class pn(@JvmField val f: CoroutineContext, @JvmField val g: Int, @JvmField val h: ol) : b80 {
    fun c(context: CoroutineContext, capacity: Int, onBufferOverflow: ol): pn = pn(context, capacity, onBufferOverflow)
}

/** kotlinx ChannelFlowTransformLatest (transform, flow, context, capacity, overflow). */
class tn(transform: Any?, flow: b80, context: CoroutineContext, capacity: Int, onBufferOverflow: ol) :
    pn(context, capacity, onBufferOverflow)

/** StartedWhileSubscribed command lambda. */
class pt1(mode: qt1, completion: Continuation<*>?)

/** dropWhile flow (SuspendBlock) merged by R8 with an Animatable owner (SuspendWorker reads h). */
class dk0 : b80 {
    @JvmField var h: Any? = null

    constructor(flow: b80, predicate: Any?, mask: Int, flag: Boolean)
}

/** dropWhile predicate { it != START }. */
class of1(arity: Int, completion: Continuation<*>?, tag: Int)

/** launchSharing action (SuspendBlock variant 2) merged with a drag loop lambda (variant 1). */
class j8 {
    constructor(upstream: b80, shared: vt1, initial: Float?, completion: Continuation<*>?, tag: Int)
    constructor(eventRef: cg1, node: sm1, completion: Continuation<*>?)
}

/** mapLatest lambda wrapping the collectLatest action. */
class i80(action: j8, completion: Continuation<*>?)

/** NopCollector. */
object n31 {
    @JvmField val f: Any = Any()
}

/** predicate { it > 0 } for subscriptionCount.first. */
class n80(arity: Int, completion: Continuation<*>?)

/** kotlin Ref.ObjectRef. */
class cg1 {
    @JvmField var g: Any? = null
}

/** kotlin Ref.FloatRef. */
class zf1 {
    @JvmField var f: Float = 0f
}

/** Compose InfiniteTransition. */
class oj0

/** InfiniteTransition.run onFrame lambda. */
class pv(toolingOverride: MutableState, transition: oj0, durationScale: zf1, scope: CoroutineScope, tag: Int)

/** flow { } wrapper for a suspend body. */
class hs0(body: Any?, tag: Int) : b80

/** snapshotFlow body. */
class fs1(block: Any?, completion: Continuation<*>?)

/** block { scope.coroutineContext.durationScale }. */
class e9(scope: CoroutineScope, tag: Int)

/** predicate { it > 0f }. */
class nj0(arity: Int, completion: Continuation<*>?)

/** kotlinx Mutex: e(continuation) locks, g(owner) unlocks. */
class f11 {
    fun e(continuation: Continuation<Any?>): Any? = Unit
    fun g(owner: Any?) {}
}

/** TextClassifier holder: e its mutex, f the classifier. */
class va1 {
    @JvmField var e: f11 = f11()
    @JvmField var f: TextClassifier? = null
}

/** Suspend lambda that creates the TextClassifier. */
class q(holder: va1, completion: Continuation<*>?, tag: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}

/** Merged library suspend lambdas: 17 coroutineScope body, 18 classify, 19 the block under a mutex. */
class j : suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte)
    constructor(first: Any?, completion: Continuation<*>?, kind: Byte)

    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** Target of mutex.withLock { coroutineScope { } }. */
class g8

/** SessionMutex.Session(job, value). */
class fp1(@JvmField val a: Job, @JvmField val b: Any?)

/** MouseWheelScrollingLogic: a scrolling logic, f event channel, g receiving job, c dispatch. */
class g22 {
    @JvmField var a: an1 = an1()
    @JvmField var f: EventChannel = EventChannel()
    @JvmField var g: Any? = null

    fun c(logic: an1, delta: e22, continuation: Continuation<Any?>): Any? = Unit
}

/** ScrollingLogic. */
class an1

/** MouseWheelScrollDelta. */
class e22

/** kotlinx Channel as these bodies call it: v(continuation) is receive. */
class EventChannel {
    fun v(continuation: Continuation<Any?>): Any? = null
}

/** DraggableState: g(priority, block, continuation) is drag. */
class DraggableState {
    fun g(priority: x01, block: l, continuation: Continuation<Any?>): Any? = Unit
}

/** MutatePriority. */
enum class x01 { UserInput }

/** DraggableState.drag wrapper lambda. */
class l(drag: j8, state: DraggableState, completion: Continuation<*>?, tag: Int)

/** DragGestureNode: z event channel, W draggable state, W0/X0/V0 drag start/stop/cancel. */
class sm1 {
    @JvmField var z: EventChannel? = null
    @JvmField var W: DraggableState = DraggableState()

    fun W0(event: g20, continuation: Continuation<Any?>): Any? = Unit
    fun X0(event: h20, continuation: Continuation<Any?>): Any? = Unit
    fun V0(continuation: Continuation<Any?>): Any? = Unit
}

/** DragEvent. */
open class i20

/** DragEvent.DragStarted. */
class g20 : i20()

/** DragEvent.DragStopped. */
class h20 : i20()

/** DragEvent.DragCancelled. */
class e20 : i20()
