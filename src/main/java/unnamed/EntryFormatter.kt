package unnamed

/** Telemetry property validator: the value is a version string matching Telemetry.VERSION_PATTERN. */
class EntryFormatter(@Suppress("UNUSED_PARAMETER") tag: Byte) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is String && Telemetry.VERSION_PATTERN.matches(value)
}
