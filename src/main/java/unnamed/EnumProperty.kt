package unnamed

/** Telemetry property validator: the value is one of allowed. */
class EnumProperty(
    private val allowed: Array<String>,
    @Suppress("UNUSED_PARAMETER") tag: Byte,
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value != null && value in allowed
}
