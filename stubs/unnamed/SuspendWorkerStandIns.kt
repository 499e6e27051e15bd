// Stand-ins for the Compose foundation internals that SuspendWorker's library kinds name (bodies no app job reaches): only the members they call.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Pointer-input node of kind 0: node.gestureScope() gives the scope that runs the gesture block. */
class PointerInputNode {
    @JvmField val node: Node = Node()

    class Node {
        fun gestureScope(): GestureScope = GestureScope()
    }

    class GestureScope {
        fun run(block: GestureBlock) {}
    }
}

/** Gesture block of kind 0. */
class GestureBlock(first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, source: PointerInputNode, tag: Byte)

/** BringIntoViewRequester. */
class BringIntoViewRequester

/** Animatable block lambda of kind 2. */
class AnimatableBlock(tag: Byte)

/** Owner whose channel feeds the kind-3 coroutineScope body. */
class ChannelOwner {
    @JvmField var channel: Any? = null
}

/** Frame callback lambda of kind 4. */
class FrameCallback(tag: Byte)

/** Owner run by LibraryIoTask in kind 5. */
class IoTaskOwner

/** The library lambda kind 5 runs in coroutineScope (R8 gave it the app name IoTask). */
class LibraryIoTask(source: IoTaskOwner, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** AnnotatedString.Builder. */
class AnnotatedStringBuilder(start: AnnotatedString) {
    private val text = StringBuilder(start.text)

    fun append(more: AnnotatedString) {
        text.append(more.text)
    }

    fun toAnnotatedString(): AnnotatedString = AnnotatedString(text.toString())
}

/** TextFieldValue: its text and its packed selection. */
class TextFieldValue(@JvmField val annotatedString: AnnotatedString, @JvmField val selection: Long)

/** TextRange helpers. */
object TextRanges {
    fun collapsed(range: Long): Boolean = (range ushr 32).toInt() == range.toInt()
    fun min(range: Long): Int = minOf((range ushr 32).toInt(), range.toInt())
}

/** HandleState. */
enum class HandleState { None }

/** Clipboard. */
class Clipboard {
    fun setClipEntry(entry: Any?) {}
}

/** TextFieldSelectionManager. */
class TextFieldSelectionManager {
    @JvmField var onValueChange: ValueChange = ValueChange()
    @JvmField var undoManager: UndoManager = UndoManager()
    @JvmField var clipboard: Any? = null

    fun getValue(): TextFieldValue = TextFieldValue(AnnotatedString(""), 0L)
    fun getEditable(): Boolean = false
    fun setHandleState(state: HandleState) {}

    class ValueChange {
        fun invoke(value: TextFieldValue) {}
    }

    class UndoManager {
        @JvmField var forceNextSnapshot: Boolean = false
    }

    companion object {
        @JvmStatic
        fun createTextFieldValue(text: AnnotatedString, selection: Long): TextFieldValue = TextFieldValue(text, selection)
    }
}

/** Pointer-input owner of the fallback kind. */
class PointerInputOwner {
    @JvmField val node: Holder = Holder()

    class Holder {
        @JvmField val scope: Any? = null
    }
}

/** Gesture detector entry of the fallback kind. */
object GestureDetector {
    fun detectGestures(node: Any?, block: FallbackGestureBlock): Any? = Unit
}

/** Gesture block of the fallback kind. */
class FallbackGestureBlock(ref: Ref.ObjectRef<Any?>, owner: PointerInputOwner, tag: Byte, flag: Boolean)
