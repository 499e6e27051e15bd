package unnamed

/** A one-shot snackbar message: getString(resId[, arg]). */
data class MessageEvent(@JvmField val resId: Int, @JvmField val arg: Any?)
