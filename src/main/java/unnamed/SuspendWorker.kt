/*
 * Implements a suspend function object whose behavior is fixed by an integer kind chosen at
 * construction, so several launch sites share one class. The primary constructor is private. The
 * MutableState constructor selects kind 6, the no-argument one kind 4, and the third takes the
 * kind from a byte. invoke casts target to the type its kind expects, so a target of the wrong
 * type throws ClassCastException.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/** Coroutine body shared by several launch sites; [kind] selects the one that runs. */
class SuspendWorker private constructor(
    private val kind: Int,
    private val target: Any?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 6 clears the value held by the given MutableState.
     */
    constructor(state: MutableState, flag: Boolean) : this(6, state, flag)

    /**
     * Kind 4 needs no target.
     */
    constructor() : this(4, null, false)

    /**
     * Byte values outside 0 to 8 fall into the pointer-input branch.
     */
    constructor(target: Any?, kind: Byte) : this(kind.toInt(), target, false)

    /**
     * Most branches return Unit; kind 3 and the fallback branch return the result of their last
     * call.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val source = target as PointerInputNode
                val first = Ref.ObjectRef<Any?>()
                val second = Ref.ObjectRef<Any?>()
                val third = Ref.ObjectRef<Any?>()
                source.node.gestureScope().run(GestureBlock(first, second, third, source, 2.toByte()))
                Unit
            }
            1 -> {
                ComposeStandIns.bringIntoView(target as BringIntoViewRequester, null)
                Unit
            }
            2 -> {
                val animatable = (target as DropWhileFlow).animatable
                // Animates the value back to 0 with a spring.
                ComposeStandIns.animateTo(animatable, 0.0f, ComposeStandIns.spring(0.0f, 400.0f, 0.5f, 1), AnimatableBlock(18.toByte()))
                Unit
            }
            3 -> {
                val channel = (target as ChannelOwner).channel
                // The result of coroutineScope is returned as is.
                coroutineScope(MergedLibraryLambda(channel, null, 17.toByte()))
            }
            4 -> {
                // Waits for frames for as long as the scope stays active
                while (scope.isActive) {
                    // Each pass suspends until the next frame, so the loop ends only when the
                    // scope is cancelled or the frame call throws.
                    ComposeStandIns.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(2.toByte()))
                }
                Unit
            }
            5 -> {
                val source = target as IoTaskOwner
                coroutineScope(LibraryIoTask(source, null))
                Unit
            }
            6 -> {
                val state = target as MutableState
                // Written only when non-null, so an already-cleared state is not written again.
                if (state.value != null) {
                    state.value = null
                }
                Unit
            }
            7 -> {
                val manager = target as TextFieldSelectionManager
                var clip: AnnotatedString? = null
                // Cut: keep the text around the selection and collapse the cursor at its start
                if (!TextRanges.collapsed(manager.getValue().selection) && manager.getEditable()) {
                    clip = ComposeStandIns.getSelectedText(manager.getValue())
                    val before = ComposeStandIns.getTextBeforeSelection(manager.getValue(), manager.getValue().annotatedString.text.length)
                    val after = ComposeStandIns.getTextAfterSelection(manager.getValue(), manager.getValue().annotatedString.text.length)
                    val builder = AnnotatedStringBuilder(before)
                    builder.append(after)
                    val combined = builder.toAnnotatedString()
                    val start = TextRanges.min(manager.getValue().selection)
                    val value = TextFieldSelectionManager.createTextFieldValue(combined, ComposeStandIns.TextRange(start, start))
                    manager.onValueChange.invoke(value)
                    manager.setHandleState(HandleState.None)
                    manager.undoManager.forceNextSnapshot = true
                }
                // The text is removed before copying, so with no clipboard it is cut but not
                // copied.
                if (clip != null) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val entry = ComposeStandIns.toClipEntry(clip)
                        (clipboard as Clipboard).setClipEntry(entry)
                    }
                }
                Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (target as suspend () -> Any?).invoke()
                Unit
            }
            else -> {
                // Any kind outside 0–8 lands here and expects a PointerInputOwner target.
                val owner = target as PointerInputOwner
                val ref = Ref.ObjectRef<Any?>()
                GestureDetector.detectGestures(owner.node.scope, FallbackGestureBlock(ref, owner, 6.toByte(), false))
            }
        }
    }
}
