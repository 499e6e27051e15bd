/*
 * Animates the zoom controller to 1.0 when zoomedOut is set, otherwise to 0.8, using spec.
 */
package unnamed

class ZoomStepper(
    private val controller: ZoomController,
    private val zoomedOut: Boolean,
    private val spec: Transition
) {

    suspend operator fun invoke() {
        val target = if (zoomedOut) 1.0f else 0.8f
        controller.animate(target, spec)
    }
}
