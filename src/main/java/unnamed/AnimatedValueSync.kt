/*
 * Drives a displayed value toward a target that can keep changing, read from valueProducer, and
 * tracks progress in the AnimationSnapshot held in dragState. Each pass of the loop either applies
 * a small remaining difference at once, or jumps by epsilon and tweens the rest. It then waits for
 * the target to change. The loop repeats only while active has been set true again.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

class AnimatedValueSync(
    private val valueProducer: Ref.FloatRef,
    private val dragState: Ref.ObjectRef<Any?>,
    private val spec: Ref.ObjectRef<Any?>,
    private val epsilon: Float,
    private val currentValue: SourceSpec,
    private val speed: Float,
    private val animation: ConfigSpec
) {

    suspend operator fun invoke(scope: MotionScope) {
        val active = Ref.BooleanRef()
        active.element = true
        while (active.element) {
            // Cleared at the start of each pass, so the loop ends unless the wait or the step
            // action sets it again.
            active.element = false
            val delta = valueProducer.element - ((dragState.element as AnimationSnapshot).valueState.value as Number).toFloat()
            // the snap configuration has to be present
            spec.element as SnapConfig
            // Below epsilon the whole difference is applied in one step: delta 0.3 with epsilon 1
            // applies 0.3.
            if (abs(delta) < epsilon) {
                currentValue.applyStep(scope, delta)
                active.element = SourceSpec.waitForTargetChange(currentValue, spec, valueProducer, animation, dragState, 50L)
            } else {
                val direction = sign(delta)
                // Otherwise an immediate step of exactly epsilon is taken in delta's direction:
                // delta -30 with epsilon 10 gives snap -10.
                val snap = direction * epsilon
                currentValue.applyStep(scope, snap)
                val current = dragState.element as AnimationSnapshot
                val moved = AnimationMath.withValue(current, (current.valueState.value as Number).toFloat() + snap)
                dragState.element = moved
                // Tween duration is the remaining distance divided by speed, then rounded: target
                // 100, moved value 80 and speed 0.5 give 40; it is capped at 100.
                var cursor = AnimationMath.round(abs(valueProducer.element - (moved.valueState.value as Number).toFloat()) / speed)
                if (cursor > 100) {
                    cursor = 100
                }
                val animated = dragState.element as AnimationSnapshot
                val target = valueProducer.element
                // The step action shares active, so it can ask for another pass of the loop.
                val onStep = SnapStepAction(currentValue, spec, valueProducer, animation, active, 2)
                val lastValue = Ref.FloatRef()
                lastValue.element = (animated.valueState.value as Number).toFloat()
                AnimationRunner.animateTo(
                    animated,
                    target,
                    Specs.tween(durationMillis = cursor, easing = Easings.standard),
                    SnapFrameAction(lastValue, currentValue, scope, onStep, 4)
                )
                if (!active.element) {
                    // Nothing set active during the tween, so it waits for the part of the 50
                    // budget that the tween did not use.
                    active.element = SourceSpec.waitForTargetChange(currentValue, spec, valueProducer, animation, dragState, 50L - cursor)
                }
            }
        }
    }
}
