package unnamed

import kotlin.math.abs
import kotlin.math.sign

class AnimatedValueSync(
    private val valueProducer: ValueState,
    private val dragState: ObjectBox,
    private val spec: ObjectBox,
    private val epsilon: Float,
    private val currentValue: SourceSpec,
    private val speed: Float,
    private val animation: ConfigSpec
) {

    suspend operator fun invoke(scope: MotionScope) {
        val active = BooleanBox()
        active.value = true
        while (active.value) {
            // Cleared each pass, so the loop ends unless a step action or the wait sets it again.
            active.value = false
            val delta = valueProducer.value - ((dragState.value as AnimationSnapshot).valueState.value as Number).toFloat()
            // the snap configuration has to be present
            spec.value as SnapConfig
            // Within epsilon the remaining gap is applied in one step, then it waits up to 50 ms
            // for the target to move.
            if (abs(delta) < epsilon) {
                currentValue.applyStep(scope, delta)
                active.value = SourceSpec.waitForTargetChange(currentValue, spec, valueProducer, animation, dragState, 50L)
            } else {
                val direction = sign(delta)
                // A larger gap first jumps by epsilon toward the target, then tweens the rest.
                val snap = direction * epsilon
                currentValue.applyStep(scope, snap)
                val current = dragState.value as AnimationSnapshot
                val moved = AnimationMath.withValue(current, (current.valueState.value as Number).toFloat() + snap)
                dragState.value = moved
                // Duration is remaining distance over speed, capped at 100 ms; e.g. distance 30 at
                // speed 0.5 gives 60 ms.
                var cursor = AnimationMath.round(abs(valueProducer.value - (moved.valueState.value as Number).toFloat()) / speed)
                if (cursor > 100) {
                    cursor = 100
                }
                val animated = dragState.value as AnimationSnapshot
                val target = valueProducer.value
                val onStep = SnapStepAction(currentValue, spec, valueProducer, animation, active, 2)
                val lastValue = ValueState()
                lastValue.value = (animated.valueState.value as Number).toFloat()
                AnimationRunner.animateTo(
                    animated,
                    target,
                    Specs.tween(durationMillis = cursor, easing = Easings.standard),
                    SnapFrameAction(lastValue, currentValue, scope, onStep, 4)
                )
                if (!active.value) {
                    active.value = SourceSpec.waitForTargetChange(currentValue, spec, valueProducer, animation, dragState, 50L - cursor)
                }
            }
        }
    }
}
