/*
 * A coroutine body for the end of a gesture. It suspends in animateToTarget with the stored state,
 * offsets and fling velocity. Only after that returns does it convert the pixel target into a
 * value in valueRange for onValueChangeFinished.
 */
package com.fenrolix.core.component.slider

import kotlinx.coroutines.CoroutineScope
import kotlin.ranges.ClosedFloatingPointRange

/** Animates the thumb from [current] to [target], then notifies [onValueChangeFinished]. */
internal class SliderValueHorizontal4GestureEnd(
    private val draggableState: SliderDraggableState,
    private val current: Float,
    private val target: Float,
    private val velocity: Float,
    private val onValueChangeFinished: ((Float) -> Unit)?,
    private val minPx: Float,
    private val maxPx: Float,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animateToTarget(draggableState, current, target, velocity)
        // When the callback is null, the pixel target is never converted.
        onValueChangeFinished?.invoke(SliderValueHorizontal4.scaleToUserValue(minPx, maxPx, valueRange, target))
    }
}
