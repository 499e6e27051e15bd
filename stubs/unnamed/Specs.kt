// Stand-in for Compose animation's tween(durationMillis, easing) spec builder.
package unnamed

object Specs {
    fun tween(durationMillis: Int, easing: Any?): Any? = null
}
