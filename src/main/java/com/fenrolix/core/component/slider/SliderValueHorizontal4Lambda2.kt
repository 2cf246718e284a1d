/*
 * Works like SliderValueHorizontal4Lambda1 but stores no enabled flag. Each velocity it receives
 * goes, with the captured offset state, ticks, bounds, scope, draggable state, callback and range,
 * to SliderValueHorizontal4.settle.
 */
package com.fenrolix.core.component.slider

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.ranges.ClosedFloatingPointRange

internal class SliderValueHorizontal4Lambda2(
    private val dragPx: MutableFloatState,
    private val tickFractions: List<Float>,
    private val startPx: Float,
    private val endPx: Float,
    private val scope: CoroutineScope,
    private val draggableState: SliderDraggableState,
    private val onValueChangeFinished: ((Float) -> Unit)?,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : Function1<Float, Unit> {
    override fun invoke(velocity: Float) {
        SliderValueHorizontal4.settle(dragPx, tickFractions, startPx, endPx, scope, draggableState, onValueChangeFinished, valueRange, velocity)
    }
}
