package unnamed

import kotlin.coroutines.coroutineContext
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
     * Kind 4 needs no target; it loops until its scope is cancelled.
     */
    constructor() : this(4, null, false)

    /**
     * The byte picks the branch, and target must have the type that branch casts to, or the call
     * throws ClassCastException.
     */
    constructor(target: Any?, kind: Byte) : this(kind.toInt(), target, false)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val source = target as ox
                val first = ag1()
                val second = ag1()
                val third = ag1()
                source.t.a().d(sn(first, second, third, source, 2.toByte()))
                Unit
            }
            1 -> {
                ComposeStandIns.bringIntoView(target as la0, null)
                Unit
            }
            2 -> {
                val animatable = (target as dk0).h
                ComposeStandIns.animateTo(animatable, 0.0f, ComposeStandIns.spring(0.0f, 400.0f, 0.5f, 1), nk1(18.toByte()))
                Unit
            }
            3 -> {
                val channel = (target as gz0).g
                // This branch and the fallback return the call's result, where the others return
                // Unit.
                coroutineScope(j(channel, null, 17.toByte()))
            }
            4 -> {
                // Waits for frames for as long as the scope stays active
                while (scope.isActive) {
                    ComposeStandIns.monotonicFrameClock(coroutineContext).a(y21(2.toByte()))
                }
                Unit
            }
            5 -> {
                val source = target as bx
                coroutineScope(LibraryIoTask(source, null))
                Unit
            }
            6 -> {
                val state = target as MutableState
                // The value is written only when it is not already null.
                if (state.value != null) {
                    state.value = null
                }
                Unit
            }
            7 -> {
                val manager = target as zy1
                var clip: mc? = null
                // Cut: keep the text around the selection and collapse the cursor at its start
                if (!c02.c(manager.l().b) && manager.h()) {
                    clip = ComposeStandIns.getSelectedText(manager.l())
                    val before = ComposeStandIns.getTextBeforeSelection(manager.l(), manager.l().a.g.length)
                    val after = ComposeStandIns.getTextAfterSelection(manager.l(), manager.l().a.g.length)
                    val builder = kc(before)
                    builder.a(after)
                    val combined = builder.b()
                    val start = c02.f(manager.l().b)
                    val value = zy1.b(combined, ComposeStandIns.TextRange(start, start))
                    manager.c_2.i(value)
                    manager.r(jf0.None)
                    manager.a.e = true
                }
                // The clipboard is written only after the text was edited, and only when a
                // clipboard is attached.
                if (clip != null) {
                    val clipboard = manager.g
                    if (clipboard != null) {
                        val entry = ComposeStandIns.toClipEntry(clip)
                        (clipboard as f5).a(entry)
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
                // Any kind outside 0–8 lands here and expects a b12 target.
                val owner = target as b12
                val ref = ag1()
                wp1.i(owner.t.a, g10(ref, owner, 6.toByte(), false))
            }
        }
    }
}
