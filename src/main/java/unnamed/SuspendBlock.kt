/*
 * Runs one of eight suspending jobs, chosen by variant: a diagnostics report that is built and
 * uploaded, a drag-gesture event loop, a start strategy for sharing a flow into a sink, an
 * infinite-transition frame loop, a text-classifier lookup and call under a mutex, a block run
 * under a mutex, a guard that keeps one active run per AtomicReference, and a mouse-wheel event
 * loop. A caller builds an instance with the constructor that matches its variant, then calls
 * invoke with a scope. invoke copies the instance through createCopy and starts the copy at label
 * 0. Before it suspends, each branch of invokeSuspendRaw stores the values it still needs in
 * first, second and third and sets label. On resume it reads them back and passes the resumed
 * result through throwOnFailure. captured is fixed once an instance is built, while label and the
 * three slots belong to the running copy.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build
import android.view.textclassifier.TextClassifier
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Several suspend blocks sharing one class. [variant] selects the block, [label] is the
 * resume point and [first], [second] and [third] keep values across suspensions.
 */
class SuspendBlock : SuspendLambdaBase {
    /**
     * Resume point of the running copy. It starts at 0, and each branch throws
     * IllegalStateException for a label it does not handle.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Fixed at construction and read by both createCopy and invokeSuspendRaw. The values 0 to 6
     * have their own branches, and any other value takes the mouse-wheel branch, which createCopy
     * rebuilds as 7.
     */
    @JvmField
    val variant: Byte

    /**
     * Holds a constructor input for variants 2 and 6 and, in variant 3, the scope. Other branches
     * use it to keep a local value across a suspension.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds a constructor input for variants 2 to 6 and the scope for variants 1 and 7. While a
     * branch is suspended it keeps the scope or another saved local.
     */
    @JvmField
    var third: Any? = null

    /**
     * The object the block is bound to. It is never reassigned, so createCopy can pass it
     * unchanged to every copy.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var first: Any? = null

    /**
     * Constructor for variant 2. The inputs go into first, second, third and captured, and
     * createCopy reads them back with casts, so a value of the wrong type fails there with
     * ClassCastException.
     */
    constructor(mode: SharingStarted, source: FlowSource, sink: SharingSink, initial: Float?, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        first = mode
        second = source
        third = sink
        captured = initial
    }

    /**
     * Constructor for variant 6. first is left null here, and createCopy fills it with the scope
     * value, which the branch then reads as its CoroutineScope.
     */
    constructor(factory: Function1<Any?, Any?>, active: AtomicReference<*>, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 6
        second = factory
        third = active
        captured = block
    }

    /**
     * Shared constructor for the variants that need only a bound target: 0, 1 and the mouse-wheel
     * branch. createCopy puts the scope into third for 1 and 7.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        variant = kind
        captured = target
    }

    /**
     * Constructor for variants 3, 4 and 5. held goes into third. For variant 3, createCopy also
     * puts the scope into second.
     */
    constructor(held: Any?, target: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        variant = kind
        third = held
        captured = target
    }

    /**
     * Each call works on a fresh copy, so the label and slots of one run never touch this
     * instance. The copy then starts from label 0 with Unit as its input.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val block = createCopy(completion as Continuation<Any?>, scope as CoroutineScope) as SuspendBlock
        if (variant.toInt() == 3) {
            // This block never returns a value of its own.
            block.invokeSuspendRaw(Unit)
            // Variant 3's loop has no normal exit: its direct result is either COROUTINE_SUSPENDED
            // or a throw that leaves before this line. Returning the marker therefore matches what
            // the copy produced.
            return COROUTINE_SUSPENDED
        }
        return block.invokeSuspendRaw(Unit)
    }

    /**
     * value is the scope from invoke. Each variant stores it where its branch reads it: third for
     * 1 and 7, second for 3 and first for 6. Variants 0, 2, 4 and 5 do not keep it.
     */
    override fun createCopy(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Every copy is rebuilt from this instance's fields with casts to the branch's concrete
        // types. A constructor input of the wrong type fails here, before any branch code runs.
        val captured = this.captured
        return when (variant.toInt()) {
            0 -> SuspendBlock(captured as ProxyViewModel, completion, 0)
            1 -> SuspendBlock(captured as DragGestureNode, completion, 1).also { it.third = value }
            2 -> SuspendBlock(first as SharingStarted, second as FlowSource, third as SharingSink, captured as Float?, completion)
            3 -> SuspendBlock(third as MutableState, captured as InfiniteTransition, completion, 3).also { it.second = value }
            4 -> SuspendBlock(third as TextClassifierHolder, captured as Function2<*, *, *>, completion, 4)
            5 -> SuspendBlock(third as Mutex, captured as MutexBlockTarget, completion, 5)
            6 -> SuspendBlock(
                second as Function1<Any?, Any?>, third as AtomicReference<*>, captured as Function2<Any?, Any?, Any?>, completion)
                .also { it.first = value }
            else -> SuspendBlock(captured as MouseWheelScrollingLogic, completion, 7).also { it.third = value }
        }
    }

    // The result reaches invokeSuspendRaw unboxed, as a plain value or a Result.Failure, like a
    // compiled state machine.
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspendRaw(result.getOrElse { failure(it) })

    /**
     * Dispatches on variant. It returns COROUTINE_SUSPENDED while a branch waits, and otherwise
     * returns the branch's result. On resume, result is either a plain value or a failure that
     * throwOnFailure rethrows at the resume point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspendRaw(result: Any?): Any? {
        when (variant.toInt()) {
            // Builds a diagnostics payload from connectivity checks, profile probes and the
            // request log, uploads it, and writes the outcome into stateFlow. Label 1 resumes
            // after the IO-side local checks, label 2 after one probe job is joined, and label 3
            // after the upload.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val model = captured as ProxyViewModel
                val resumeAt = label.toInt()
                // Any label outside 0..3 is an invalid resume and throws.
                if (resumeAt !in 0..3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // payload is null only when resuming at label 3. In that case result already holds
                // the upload's answer, so building is skipped and the try below reads result.
                val payload: JSONObject? = if (resumeAt == 3) null else {
                    val checks: ArrayList<CheckRecord>
                    val probed: List<*>
                    val pending: Iterator<*>
                    // At label 2 the iterator, the probed list and the checks are restored from
                    // the slots. The join loop then carries on with the jobs still left in the
                    // iterator.
                    if (resumeAt == 2) {
                        pending = third as Iterator<*>
                        probed = second as List<*>
                        checks = first as ArrayList<CheckRecord>
                        throwOnFailure(result)
                    } else {
                        if (resumeAt == 1) {
                            checks = first as ArrayList<CheckRecord>
                            throwOnFailure(result)
                        } else {
                            throwOnFailure(result)
                            checks = ArrayList()
                            first = checks
                            label = 1
                            // The local checks run on Dispatchers.IO before any other record
                            // is added, so they come first in the check list.
                            if (CoroutineBridges.withContext(Dispatchers.IO, OAuthCallbackCoroutine(model, checks, null), this) === suspended) {
                                return suspended
                            }
                        }
                        // Each of the two capability checks records 0 ms and an empty code when
                        // supported, and the code "unsupported" otherwise. Each check calls its
                        // Connectivity method twice, once for ok and once for code.
                        checks.add(
                            CheckRecord(
                                "webview_proxy_override",
                                Connectivity.isBrowserAvailable(),
                                0L,
                                if (Connectivity.isBrowserAvailable()) "" else "unsupported",
                            ),
                        )
                        checks.add(
                            CheckRecord(
                                "webview_multi_profile",
                                Connectivity.isProfileIsolated(),
                                0L,
                                if (Connectivity.isProfileIsolated()) "" else "unsupported",
                            ),
                        )

                        // Probe at most ten profiles that are not excluded from probing.
                        val state = model.stateFlow.value
                        // Example: with 12 available profiles, only the first 10 in state order
                        // get a probe, and the other 2 are neither launched nor reported.
                        val candidates = state.profiles
                            .filter { !it.profile.isUnavailable() }
                        probed = candidates.take(10)
                        // Probes are launched on model.scope rather than this coroutine, so they
                        // run side by side. They are then joined one at a time, and the total wait
                        // follows the slowest probe rather than the sum.
                        val probeJobs = ArrayList<Any?>(probed.size)
                        for (probe in probed) {
                            probeJobs.add(model.scope.launch(block = DiagProbeTask(model, probe as ProfileItem)))
                        }
                        pending = probeJobs.iterator()
                    }
                    // The three slots and label 2 are written again before every join, so a resume
                    // always restores the current iterator position.
                    while (pending.hasNext()) {
                        val job = pending.next() as Job
                        first = checks
                        second = probed
                        third = pending
                        label = 2
                        if (CoroutineBridges.join(job, this) === suspended) return suspended
                    }

                    // Report the current probe result of every profile that was probed.
                    val matched = model.stateFlow.value.profiles.filter { current ->
                        probed.any {
                            (
                                (it as ProfileItem).profile.id ==
                                current.profile.id
                            )
                        }
                    }
                    // A profile whose info is null is reported as not ok, with 0 ms and an empty
                    // code.
                    for (entry in matched) {
                        val probe = entry.info
                        val ok = probe != null && probe.reachable
                        val ms = if (probe != null) probe.durationMs else 0L
                        val code = probe?.errorCode ?: ""
                        checks.add(CheckRecord("ip_check", ok, ms, code))
                    }

                    // The request log is copied while holding its own monitor. The loop below
                    // therefore works on a snapshot, not on a list another thread could change
                    // mid-iteration.
                    val errs = synchronized(model.apiClient.requestLog) {
                        model.apiClient.requestLog.toList()
                    }
                    // The install id is generated and stored only when none is saved yet, so later
                    // runs send the same id.
                    val prefs = model.telemetry.settings
                    val installId = prefs.sharedPreferences
                        .getString("telemetry.install_id", null)
                        ?: UUID.randomUUID().toString().also {
                            prefs.putString("telemetry.install_id", it)
                        }
                    // Only the first 24 characters of this string are sent, because os_version is
                    // cut with take(24) below.
                    val osVersion = "android " + Build.VERSION.RELEASE
                    val errorsJson = JSONArray()
                    // Only the newest 200 records are sent. With 250 records in the log, records
                    // 51 to 250 are kept in log order.
                    for (record in errs.takeLast(200)) {
                        val evt = record as RequestRecord
                        // The timestamp is the ISO-8601 instant text for atMillis, in UTC.
                        val at = JSONObject().put("at", Instant.ofEpochMilli(evt.atMillis).toString())
                        // Drop the query string and the fragment.
                        val path = evt.path.substringBefore('?').substringBefore('#')
                        // Example: the path "/v1/items/42?x=1#top" is first cut to "/v1/items/42".
                        // If knownApiPaths accepts that, the api becomes "/v1/items/:id"; any path
                        // it rejects is sent as "other".
                        val group = if (DiagnosticsRedactor.knownApiPaths.matches(path)) {
                            // Numeric path segments become /:id.
                            Pattern.compile("/\\d+").matcher(path).replaceAll("/:id")
                        } else "other"
                        errorsJson.put(
                            at
                                .put("api", group)
                                .put("status", evt.status)
                                .put("code", DiagnosticsRedactor.redact(evt.outcome))
                                .put("ms", evt.durationMs),
                        )
                    }
                    // With 60 checks, only the last 50 are sent, so the first 10 are dropped.
                    val checksJson = JSONArray()
                    // Error records are cut to the last 200 and checks to the last 50 before
                    // serialisation.
                    for (entry in checks.takeLast(50)) {
                        val c = entry as CheckRecord
                        checksJson.put(
                            JSONObject()
                                .put("name", DiagnosticsRedactor.redact(c.name))
                                .put("ok", c.ok)
                                .put("ms", c.ms)
                                .put("code", if (c.code.length == 0) "" else DiagnosticsRedactor.redact(c.code)),
                        )
                    }
                    JSONObject()
                        .put("install_id", installId)
                        .put("version", "1.0.0")
                        .put("os", "android")
                        .put("os_version", osVersion.take(24))
                        .put("errors", errorsJson)
                        .put("checks", checksJson)
                }

                // Only the upload and the state update are inside this try. A failure while
                // building the payload above, such as a probe join or a local check throwing,
                // leaves the block without any of the handlers below.
                try {
                    val uploaded: Any?
                    if (payload != null) {
                        // The slots are cleared before the upload because the working lists are no
                        // longer needed. Label 3 sends the resume to the branch that reads the
                        // upload's result.
                        val upload = ProbeCoroutine(model, payload, null, 2)
                        first = null
                        second = null
                        third = null
                        label = 3
                        uploaded = CoroutineBridges.withContext(Dispatchers.IO, upload, this)
                        if (uploaded === suspended) return suspended
                    } else {
                        // On resume at label 3, a failed upload is rethrown here inside the try,
                        // so it reaches the same catch clauses as a failure thrown directly.
                        throwOnFailure(result)
                        uploaded = result
                    }
                    // A null id is turned into an IOException. It therefore ends in the
                    // IOException handler, which records DiagFailed(false).
                    val uploadId = uploaded as String? ?: throw IOException("no diag id")
                    // The "ok" event is tracked before the state changes, and only once the id is
                    // known to be non-null.
                    model.telemetry.track("client_diag_upload", mapOf("result" to "ok"))
                    val stateFlow = model.stateFlow
                    // The update is retried until the compare-and-set succeeds, so a
                    // concurrent state change is never overwritten with a stale copy.
                    while (true) {
                        val value = stateFlow.value
                        if (stateFlow.compareAndSet(
                                value,
                                value.copy(
                                    diagnostic = DiagSent(uploadId),
                                ),
                            )
                        ) break
                    }
                } catch (e: RateLimitException) {
                    // A RateLimitException marks the failure with true and an IOException with false.
                    // Both send the "fail" telemetry event.
                    model.telemetry.track("client_diag_upload", mapOf("result" to "fail"))
                    // Same retry pattern as above, storing DiagFailed(true) instead of the sent
                    // id.
                    val stateFlow = model.stateFlow
                    while (true) {
                        val value = stateFlow.value
                        if (stateFlow.compareAndSet(
                                value,
                                value.copy(
                                    diagnostic = DiagFailed(true),
                                ),
                            )
                        ) break
                    }
                } catch (e: UnauthorizedException) {
                    // An UnauthorizedException sends no telemetry and leaves stateFlow unchanged.
                    // It only hands control to onAuthFailure.
                    model.onAuthFailure()
                } catch (e: IOException) {
                    // Any other IOException, including the missing diag id, tracks "fail" and
                    // stores DiagFailed(false) using the same compare-and-set retry.
                    model.telemetry.track("client_diag_upload", mapOf("result" to "fail"))
                    val stateFlow = model.stateFlow
                    while (true) {
                        val value = stateFlow.value
                        if (stateFlow.compareAndSet(
                                value,
                                value.copy(
                                    diagnostic = DiagFailed(false),
                                ),
                            )
                        ) break
                    }
                }
                // Exceptions other than the three caught types propagate out of the block.
                return Unit
            }
            1 -> {
                // Waits for DragEvent values from node.channel while the scope is active. A
                // DragStarted starts a drag on draggableState at UserInput priority, and the loop
                // ends in onDragStopped or onDragCancelled depending on what dragRef holds
                // afterwards.
                val node = captured as DragGestureNode
                val suspended = COROUTINE_SUSPENDED
                // The scope is held in several variables so that each suspension can save, and
                // each resume restore, the copy its step goes on with.
                lateinit var scope: CoroutineScope
                lateinit var scopeAtReceive: CoroutineScope
                lateinit var scopeAtDrag: CoroutineScope
                lateinit var scopeAtStop: CoroutineScope
                lateinit var slot: Ref.ObjectRef<Any?>
                lateinit var eventRef: Ref.ObjectRef<Any?>
                lateinit var dragRef: Ref.ObjectRef<Any?>
                var received: Any? = null
                // Steps: 0 wait for an event, 1 run the drag, 2 and 3 stop after a cancellation,
                // 4 go back to waiting, 5 finish the drag, 6 handle a received event.
                var step: Int
                // Maps the resume label to the step that follows it: 1 goes to 6 with the received
                // value, 2 to 1, 3 to 5 or 2, 4 and 5 to 4 or 3, and 6 to 4.
                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        scope = third as CoroutineScope
                        step = 0
                    }
                    1 -> {
                        slot = second as Ref.ObjectRef<Any?>
                        eventRef = first as Ref.ObjectRef<Any?>
                        scopeAtReceive = third as CoroutineScope
                        throwOnFailure(result)
                        received = result
                        step = 6
                    }
                    2 -> {
                        dragRef = first as Ref.ObjectRef<Any?>
                        scopeAtDrag = third as CoroutineScope
                        throwOnFailure(result)
                        step = 1
                    }
                    3 -> {
                        dragRef = first as Ref.ObjectRef<Any?>
                        scopeAtDrag = third as CoroutineScope
                        // When resuming after the drag, a CancellationException is caught instead
                        // of propagating. It leads to step 2 and the node's onDragCancelled, after which the
                        // loop waits for the next event.
                        step = try {
                            throwOnFailure(result)
                            5
                        } catch (e: CancellationException) {
                            2
                        }
                    }
                    // Labels 4 and 5 resume after onDragStopped or onDragCancelled. A
                    // CancellationException there leads to step 3, so onDragCancelled still runs
                    // before waiting again.
                    4, 5 -> {
                        scopeAtStop = third as CoroutineScope
                        step = try {
                            throwOnFailure(result)
                            4
                        } catch (e: CancellationException) {
                            3
                        }
                    }
                    // Label 6 resumes after the onDragCancelled call made in step 3, and the loop
                    // goes back to waiting through step 4.
                    6 -> {
                        scopeAtStop = third as CoroutineScope
                        throwOnFailure(result)
                        step = 4
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // The loop ends once isActive reports the scope as no longer usable.
                            if (!KotlinxStandIns.isActive(scope)) return Unit
                            // A new Ref is made for each wait, so an event from an earlier drag is
                            // never seen again by the next one.
                            val ref = Ref.ObjectRef<Any?>()
                            slot = ref
                            // slot and eventRef are the same object, so the value stored through
                            // slot in step 6 is what eventRef.element reads back.
                            eventRef = ref
                            scopeAtReceive = scope
                            val channel = node.channel
                            if (channel != null) {
                                third = scope
                                first = ref
                                second = ref
                                label = 1
                                // Label 1 and the slots are set first, so a suspended receive
                                // resumes at label 1 with the event in result.
                                received = channel.receive(this)
                                if (received === suspended) return suspended
                            } else {
                                // With no channel, received stays null, no DragStarted is found and the
                                // loop returns to step 0.
                                received = null
                            }
                            step = 6
                        }
                        1 -> {
                            step = try {
                                // The drag action is given dragRef, and step 5 reads
                                // dragRef.element once the drag returns. If nothing replaces the
                                // DragStarted event held there, step 5 calls neither callback and
                                // goes straight back to step 0.
                                val drag = SharingOrDragAction(dragRef, node, null)
                                third = scopeAtDrag
                                first = dragRef
                                label = 3
                                val draggableState = node.draggableState
                                // Label 3 is set before this call, so a suspended drag resumes in
                                // the label 3 case. That case chooses step 5, or step 2 on
                                // cancellation, just as the catch here does.
                                if (draggableState.drag(MutatePriority.UserInput, DragLambda(drag, draggableState, null, 12), this) === suspended) {
                                    return suspended
                                }
                                5
                            } catch (e: CancellationException) {
                                2
                            }
                        }
                        // A cancelled drag carries its scope over to the stop steps before
                        // onDragCancelled runs in step 3.
                        2 -> {
                            scopeAtStop = scopeAtDrag
                            step = 3
                        }
                        3 -> {
                            third = scopeAtStop
                            first = null
                            label = 6
                            // onDragCancelled runs after a cancelled drag before the loop goes back to waiting.
                            if (node.onDragCancelled(this) === suspended) return suspended
                            step = 4
                        }
                        4 -> {
                            scope = scopeAtStop
                            step = 0
                        }
                        5 -> {
                            // Worked trace: a DragStarted received in step 0 is stored in step 6
                            // and passed to onDragStarted (label 2), then the drag runs in step 1
                            // (label 3). If dragRef then holds a DragStopped, this step calls
                            // onDragStopped (label 4) and returns to step 0.
                            scope = scopeAtDrag
                            step = try {
                                val current = dragRef.element
                                // A DragStopped result goes to onDragStopped and a DragCancelled result goes
                                // to onDragCancelled. Any other result returns straight to waiting.
                                if (current is DragStopped) {
                                    third = scope
                                    first = null
                                    label = 4
                                    if (node.onDragStopped(current, this) === suspended) return suspended
                                } else if (current is DragCancelled) {
                                    third = scope
                                    first = null
                                    label = 5
                                    if (node.onDragCancelled(this) === suspended) return suspended
                                }
                                0
                            } catch (e: CancellationException) {
                                // A cancellation during either callback goes to step 3, which
                                // calls onDragCancelled once more with the same scope.
                                scopeAtStop = scope
                                3
                            }
                        }
                        else -> {
                            // received must be a DragEvent or null, since any other value fails
                            // this cast.
                            slot.element = received as DragEvent?
                            val pending = eventRef.element
                            if (pending !is DragStarted) {
                                scope = scopeAtReceive
                                step = 0
                            } else {
                                third = scopeAtReceive
                                first = eventRef
                                second = null
                                label = 2
                                // A DragStarted event starts a drag through onDragStarted. Any
                                // other event returns to waiting.
                                if (node.onDragStarted(pending, this) === suspended) return suspended
                                dragRef = eventRef
                                scopeAtDrag = scopeAtReceive
                                step = 1
                            }
                        }
                    }
                }
            }
            // Starts collecting source into sink according to mode. Label 1 resumes after the
            // eager collect, 2 after the wait for a subscriber, 3 after the lazy collect, and 4
            // after the merged command flow.
            2 -> {
                val source = second as FlowSource
                val sink = third as SharingSink
                val suspended = COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        val mode = first as SharingStarted
                        // SharingStarts.Eagerly collects the source straight into the sink.
                        // SharingStarts.Lazily first waits on the sink, and every other mode merges
                        // the command flow with the collector.
                        if (mode === SharingStarts.Eagerly) {
                            label = 1
                            if (source.collect(sink, this) === suspended) return suspended
                            return Unit
                        }
                        if (mode !== SharingStarts.Lazily) {
                            val context = EmptyCoroutineContext
                            val overflow = BufferOverflow.SUSPEND
                            // The mode's StartedWhileSubscribedCommand is driven by the sink's
                            // subscription count, so the commands follow subscribers coming and
                            // going.
                            val commands = ChannelFlowTransformLatest(StartedWhileSubscribedCommand(mode, null), sink.subscriptionCount(), context, -2, overflow)
                            // Commands pass through DropWhileFlow and two distinctUntilChanged
                            // steps before being merged with the collector.
                            val distinct = KotlinxStandIns.distinctUntilChanged(KotlinxStandIns.distinctUntilChanged(DropWhileFlow(commands, DropWhilePredicate(2, null, 1), 14, false)))
                            // The collector gets source, sink and the initial value from captured,
                            // and the merged flow hands it each distinct command.
                            val collector = SharingOrDragAction(source, sink, captured as Float?, null, 4)
                            label = 4
                            val merged: ChannelFlow = ChannelFlowTransformLatest(MapLatestLambda(collector, null), distinct, context, -2, overflow)
                            val mergedOverflow = merged.onBufferOverflow
                            val mergedCapacity = merged.capacity
                            val mergedContext = merged.context
                            context.plus(mergedContext)
                            var capacity = 0
                            var bufferOverflow = overflow
                            // Overflow starts as SUSPEND, so this branch always runs here.
                            // Example: a merged capacity of 64 stays 64, -1 becomes Int.MAX_VALUE,
                            // and -2 or -3 becomes 0. The overflow strategy is then taken from
                            // merged.
                            if (bufferOverflow == BufferOverflow.SUSPEND) {
                                if (mergedCapacity != -3 && mergedCapacity != -2) {
                                    capacity = mergedCapacity
                                    if (capacity < 0) {
                                        capacity = Int.MAX_VALUE
                                    }
                                }
                                bufferOverflow = mergedOverflow
                            }
                            // merged.update builds a new flow only when the derived capacity or
                            // overflow differs from merged's own; otherwise merged itself is
                            // collected.
                            val fused = if (mergedContext != mergedContext || capacity != mergedCapacity ||
                                bufferOverflow != mergedOverflow
                            ) merged.update(mergedContext, capacity, bufferOverflow) else merged
                            // The merged flow is collected only to drive it; anything it emits
                            // goes to NopCollector.INSTANCE.
                            if (fused.collect(NopCollector.INSTANCE, this) === suspended) return suspended
                            return Unit
                        }
                        label = 2
                        if (KotlinxStandIns.first(sink.subscriptionCount(), PositiveCountPredicate(2, null), this) === suspended) return suspended
                    }
                    // Labels 1, 3 and 4 all resume after a finished collection, so the block only
                    // rethrows a failure or returns Unit.
                    1, 3, 4 -> {
                        throwOnFailure(result)
                        return Unit
                    }
                    // Once the wait for a subscriber ends, the code falls through to the collect
                    // below under label 3.
                    2 -> throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                label = 3
                if (source.collect(sink, this) === suspended) return suspended
                return Unit
            }
            // Frame loop for an InfiniteTransition. progress starts at 1.0, and each pass awaits
            // one frame through the context's monotonic frame clock, handing
            // InfiniteTransitionFrame the MutableState, the transition, progress and the scope.
            // The loop only leaves by suspending or throwing.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope
                val progress: Ref.FloatRef
                var afterFrame: Boolean
                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        // The scope arrives in second, where createCopy put it.
                        scope = second as CoroutineScope
                        progress = Ref.FloatRef()
                        progress.element = 1.0f
                        afterFrame = false
                    }
                    // Label 1 resumes after a frame and label 2 after the wait. afterFrame chooses
                    // which half of the loop runs next.
                    1 -> {
                        progress = first as Ref.FloatRef
                        scope = second as CoroutineScope
                        throwOnFailure(result)
                        afterFrame = true
                    }
                    2 -> {
                        progress = first as Ref.FloatRef
                        scope = second as CoroutineScope
                        throwOnFailure(result)
                        afterFrame = false
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (afterFrame) {
                        afterFrame = false
                        // After each frame, another frame runs while progress.element is non-zero. At
                        // zero, the block waits on the condition and then starts frames again.
                        if (progress.element != 0.0f) continue
                        // The wait reads a snapshot flow built from DurationScaleBlock and ends
                        // when PositiveScalePredicate accepts a value. Example: while progress
                        // stays at 0.0 the block waits, and once a value passes the predicate the
                        // frame half runs again.
                        val waiting = SuspendBodyFlow(SnapshotFlowBody(DurationScaleBlock(scope, 14), null), 13)
                        val condition = PositiveScalePredicate(2, null)
                        second = scope
                        first = progress
                        label = 2
                        if (KotlinxStandIns.first(waiting, condition, this) === suspended) return suspended
                    } else {
                        // Label 1 is set before the check below. If an InfiniteAnimationPolicy is
                        // present in the context, the build throws where its call was removed.
                        val frame = InfiniteTransitionFrame(third as MutableState, captured as InfiniteTransition, progress, scope, 2)
                        second = scope
                        first = progress
                        label = 1
                        if (context[ComposeStandIns.InfiniteAnimationPolicyKey] != null) {
                            throw NullPointerException()
                            return null
                        }
                        // On a suspended frame the resume comes back under label 1 with afterFrame
                        // set to true, the same as the direct path below.
                        if (ComposeStandIns.monotonicFrameClock(context).withFrameNanos(frame, this) === suspended) return suspended
                        afterFrame = true
                    }
                }
            }
            // Under holder.mutex, reuses holder.classifier if it exists and is not destroyed, and
            // otherwise creates one with a 300 ms limit. It then unlocks and runs the captured
            // function with the classifier under a 200 ms limit, returning whatever
            // withTimeoutOrNull yields.
            4 -> {
                val unit = DurationUnit.MILLISECONDS
                val suspended = COROUTINE_SUSPENDED
                val mutex: Mutex
                val classifier: TextClassifier?
                when (label.toInt()) {
                    0, 1 -> {
                        val holder: TextClassifierHolder
                        if (label.toInt() == 0) {
                            throwOnFailure(result)
                            holder = third as TextClassifierHolder
                            mutex = holder.mutex
                            first = mutex
                            second = holder
                            label = 1
                            // mutex and holder are saved before locking, so a suspended lock
                            // resumes at label 1 with both restored.
                            if (mutex.lock(this) === suspended) return suspended
                        } else {
                            holder = second as TextClassifierHolder
                            mutex = first as Mutex
                            throwOnFailure(result)
                        }
                        // Once the lock is held, a throw inside these try blocks unlocks before
                        // rethrowing, and the normal path unlocks below, so every path that ends
                        // normally or throws leaves holder.mutex free.
                        classifier = try {
                            val existing = holder.classifier
                            if (existing != null && !existing.isDestroyed()) {
                                existing
                            } else {
                                // No usable classifier yet: create one, waiting at most 300 ms.
                                val timeout = 300L.toDuration(unit)
                                val create = CreateTextClassifier(holder, null, 2)
                                first = mutex
                                second = null
                                label = 2
                                // If this suspends, the lock stays held until the resume at label
                                // 2, which unlocks on both success and failure.
                                val created = CoroutineBridges.withTimeoutOrNull(timeout.inWholeMilliseconds, create, this)
                                if (created === suspended) return suspended
                                // A null result is not retried; it is passed on to the
                                // classification step as it is.
                                created as TextClassifier?
                            }
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    2 -> {
                        mutex = first as Mutex
                        classifier = try {
                            throwOnFailure(result)
                            result as TextClassifier?
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    3 -> {
                        throwOnFailure(result)
                        // Label 3 resumes after the classification call, and its result is the
                        // block's result.
                        return result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The lock is released before the 200 ms classification, so holder.mutex only
                // covers finding or creating the classifier.
                mutex.unlock(null)
                val timeout = 200L.toDuration(unit)
                val classify = MergedLibraryLambda(classifier, captured as Function2<*, *, *>, null, 18)
                first = null
                second = null
                label = 3
                return CoroutineBridges.withTimeoutOrNull(timeout.inWholeMilliseconds, classify, this)
            }
            // Locks the mutex held in third, runs the MergedLibraryLambda for target inside
            // CoroutineBridges.coroutineScope, and unlocks on completion or on a throw. The
            // block's own result is dropped and Unit is returned.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val mutex: Mutex
                when (label.toInt()) {
                    0, 1 -> {
                        val target: MutexBlockTarget
                        if (label.toInt() == 0) {
                            throwOnFailure(result)
                            mutex = third as Mutex
                            target = captured as MutexBlockTarget
                            first = mutex
                            second = target
                            label = 1
                            // A suspended lock resumes at label 1 with mutex and target restored
                            // from first and second.
                            if (mutex.lock(this) === suspended) return suspended
                        } else {
                            target = second as MutexBlockTarget
                            mutex = first as Mutex
                            throwOnFailure(result)
                        }
                        val outcome = try {
                            val block = MergedLibraryLambda(target, null, 19)
                            first = mutex
                            second = null
                            label = 2
                            CoroutineBridges.coroutineScope(block, this)
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                        // A suspended scoped run keeps the lock until the resume at label 2.
                        if (outcome === suspended) return suspended
                    }
                    2 -> {
                        mutex = first as Mutex
                        try {
                            // A failed scoped run is rethrown only after the unlock in the catch
                            // below.
                            throwOnFailure(result)
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                mutex.unlock(null)
                return Unit
            }
            // Keeps at most one run per AtomicReference. The new MutexSession replaces the old
            // one, the old job is cancelled and joined, and then the captured block runs with
            // entry.value. When the block finishes or throws, active is cleared only if it still
            // holds this entry.
            6 -> {
                val active = third as AtomicReference<Any?>
                val suspended = COROUTINE_SUSPENDED
                val entry: MutexSession
                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = first as CoroutineScope
                        // The session pairs the scope's job with the value factory returns for
                        // that scope, and only the job part is used to cancel this run later.
                        entry = MutexSession(KotlinxStandIns.getJob(scope.coroutineContext), (second as Function1<Any?, Any?>).invoke(scope))
                        // Cancel and wait for the previous run before starting this one.
                        val previous = active.getAndSet(entry) as MutexSession?
                        if (previous != null) {
                            val job = previous.job
                            first = entry
                            label = 1
                            job.cancel(null)
                            if (CoroutineBridges.join(job, this) === suspended) return suspended
                        }
                    }
                    1 -> {
                        entry = first as MutexSession
                        // Label 1 resumes after the previous job has been joined, and the code
                        // falls through to run the block.
                        throwOnFailure(result)
                    }
                    2 -> {
                        // Label 2 resumes after the block itself, whose result or failure is
                        // returned or rethrown once the entry is cleared.
                        entry = first as MutexSession
                        val out = try {
                            throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            // The loop retries while active still holds entry and stops once a
                            // newer session has replaced it. Example: if active holds entry, it
                            // becomes null; if it holds a newer session, it is left as is.
                            while (!active.compareAndSet(entry, null) && active.get() === entry) {}
                            throw e
                        }
                        while (!active.compareAndSet(entry, null) && active.get() === entry) {}
                        return out
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val out = try {
                    val block = captured as Function2<Any?, Any?, Any?>
                    val value = entry.value
                    first = entry
                    // entry is saved under label 2 so that a suspended block can still clear its
                    // own session when it resumes.
                    label = 2
                    block.invoke(value, this)
                } catch (e: Throwable) {
                    while (!active.compareAndSet(entry, null) && active.get() === entry) {}
                    throw e
                }
                if (out === suspended) return suspended
                while (!active.compareAndSet(entry, null) && active.get() === entry) {}
                return out
            }
            else -> {
                // Receives MouseWheelScrollDelta values from owner.channel while the scope is
                // active, and passes each one to dispatch with the scrolling logic read just
                // before that receive. owner.receivingJob is cleared whenever the branch returns
                // Unit or throws, but not while it is suspended.
                val owner = captured as MouseWheelScrollingLogic
                val suspended = COROUTINE_SUSPENDED
                lateinit var scope: CoroutineScope
                lateinit var scopeAtReceive: CoroutineScope
                lateinit var lock: ScrollingLogic
                lateinit var receiver: MouseWheelScrollingLogic
                var received: Any? = null
                var hasEvent: Boolean
                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        scope = third as CoroutineScope
                        hasEvent = false
                    }
                    // Label 1 resumes after a receive. The owner, lock and scope are restored so
                    // the received delta is dispatched with the values that were current before
                    // that receive.
                    1 -> {
                        lock = second as ScrollingLogic
                        receiver = first as MouseWheelScrollingLogic
                        scopeAtReceive = third as CoroutineScope
                        try {
                            throwOnFailure(result)
                        } catch (e: Throwable) {
                            // owner.receivingJob is cleared whenever a resume fails, matching the cleanup in
                            // the main loop.
                            owner.receivingJob = null
                            throw e
                        }
                        received = result
                        hasEvent = true
                    }
                    // Label 2 resumes after a dispatch and goes back to the receive half of the
                    // loop.
                    2 -> {
                        scope = third as CoroutineScope
                        try {
                            throwOnFailure(result)
                        } catch (e: Throwable) {
                            owner.receivingJob = null
                            throw e
                        }
                        hasEvent = false
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    while (true) {
                        if (hasEvent) {
                            third = scopeAtReceive
                            first = null
                            second = null
                            label = 2
                            // received must be a MouseWheelScrollDelta. A failed cast lands in the
                            // catch, which clears receivingJob.
                            if (receiver.dispatch(lock, received as MouseWheelScrollDelta, this) === suspended) return suspended
                            scope = scopeAtReceive
                            hasEvent = false
                        } else {
                            // The loop ends once the scope is no longer active. owner.receivingJob is cleared
                            // both on that exit and on any throw.
                            if (!KotlinxStandIns.isActive(scope.coroutineContext)) break
                            // lock is read once per event and saved in second. If
                            // owner.scrollingLogic changes while the receive is pending, the delta
                            // is still dispatched with the earlier value.
                            lock = owner.scrollingLogic
                            val channel = owner.channel
                            third = scope
                            first = owner
                            second = lock
                            label = 1
                            received = channel.receive(this)
                            if (received === suspended) return suspended
                            scopeAtReceive = scope
                            receiver = owner
                            hasEvent = true
                        }
                    }
                } catch (e: Throwable) {
                    owner.receivingJob = null
                    throw e
                }
                // A normal exit happens only when the scope stops being active, and it clears
                // receivingJob just as the catch does.
                owner.receivingJob = null
                return Unit
            }
        }
    }
}
