// Stand-ins for the Compose foundation internals that SuspendWorker's library kinds name (bodies no app job reaches): only the members they call.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** kotlin Ref box used by the pointer-gesture kinds. */
class ag1 {
    @JvmField var g: Any? = null
}

/** Pointer-input node of kind 0: t.a() gives the scope whose d runs the gesture block. */
class ox {
    @JvmField val t: Node = Node()

    class Node {
        fun a(): GestureScope = GestureScope()
    }

    class GestureScope {
        fun d(block: sn) {}
    }
}

/** Gesture block of kind 0. */
class sn(first: ag1, second: ag1, third: ag1, source: ox, tag: Byte)

/** BringIntoViewRequester. */
class la0

/** Animatable block lambda of kind 2. */
class nk1(tag: Byte)

/** Owner whose g feeds the kind-3 coroutineScope body. */
class gz0 {
    @JvmField var g: Any? = null
}

/** Frame callback lambda of kind 4. */
class y21(tag: Byte)

/** Owner run by LibraryIoTask in kind 5. */
class bx

/** The library lambda kind 5 runs in coroutineScope (R8 gave it the app name IoTask). */
class LibraryIoTask(source: bx, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** AnnotatedString: g is its text. */
class mc(@JvmField val g: String)

/** AnnotatedString.Builder: a appends, b builds. */
class kc(start: mc) {
    private val text = StringBuilder(start.g)

    fun a(more: mc) {
        text.append(more.g)
    }

    fun b(): mc = mc(text.toString())
}

/** TextFieldValue: a its text, b its packed selection. */
class TextFieldValue(@JvmField val a: mc, @JvmField val b: Long)

/** TextRange helpers: c collapsed, f min. */
object c02 {
    fun c(range: Long): Boolean = (range ushr 32).toInt() == range.toInt()
    fun f(range: Long): Int = minOf((range ushr 32).toInt(), range.toInt())
}

/** HandleState. */
enum class jf0 { None }

/** Clipboard: a sets a clip entry. */
class f5 {
    fun a(entry: Any?) {}
}

/** TextFieldSelectionManager: l value, h editable, c_2 onValueChange, r handle state, a undo manager, g clipboard. */
class zy1 {
    @JvmField var c_2: ValueChange = ValueChange()
    @JvmField var a: UndoManager = UndoManager()
    @JvmField var g: Any? = null

    fun l(): TextFieldValue = TextFieldValue(mc(""), 0L)
    fun h(): Boolean = false
    fun r(state: jf0) {}

    class ValueChange {
        fun i(value: TextFieldValue) {}
    }

    class UndoManager {
        @JvmField var e: Boolean = false
    }

    companion object {
        @JvmStatic
        fun b(text: mc, selection: Long): TextFieldValue = TextFieldValue(text, selection)
    }
}

/** Pointer-input owner of the fallback kind. */
class b12 {
    @JvmField val t: Holder = Holder()

    class Holder {
        @JvmField val a: Any? = null
    }
}

/** Gesture detector entry of the fallback kind. */
object wp1 {
    fun i(node: Any?, block: g10): Any? = Unit
}

/** Gesture block of the fallback kind. */
class g10(ref: ag1, owner: b12, tag: Byte, flag: Boolean)
