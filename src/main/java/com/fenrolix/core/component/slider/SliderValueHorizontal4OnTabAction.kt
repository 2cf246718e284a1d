/*
 * A coroutine body for a tap. It applies the whole distance from current to target as one dragBy,
 * with no animation. Only after draggableState.drag returns does it convert the pixel target to a
 * value in valueRange and report it.
 */
package com.fenrolix.core.component.slider

import kotlinx.coroutines.CoroutineScope
import kotlin.ranges.ClosedFloatingPointRange

/** Moves the thumb to the tapped [target], then notifies [onValueChangeFinished]. */
internal class SliderValueHorizontal4OnTabAction(
    private val draggableState: SliderDraggableState,
    private val onValueChangeFinished: ((Float) -> Unit)?,
    private val target: Float,
    private val current: Float,
    private val minPx: Float,
    private val maxPx: Float,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        draggableState.drag(block = sliderDragToTarget(target, current))
        onValueChangeFinished?.invoke(SliderValueHorizontal4.scaleToUserValue(minPx, maxPx, valueRange, target))
    }
}
