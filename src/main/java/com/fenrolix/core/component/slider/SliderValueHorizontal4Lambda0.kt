/*
 * Bundles the drag-delta inputs so they can be passed as a (Float) -> Unit. Each call forwards the
 * stored offset state, bounds, current value and range, followed by the delta, to
 * SliderValueHorizontal4.onDragDelta.
 */
package com.fenrolix.core.component.slider

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlin.ranges.ClosedFloatingPointRange

internal class SliderValueHorizontal4Lambda0(
    private val dragPx: MutableFloatState,
    private val offsetPx: Float,
    private val minPx: Float,
    private val maxPx: Float,
    private val thumbPx: Float,
    private val currentValue: State<Float>,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : Function1<Float, Unit> {
    override fun invoke(delta: Float) {
        SliderValueHorizontal4.onDragDelta(dragPx, offsetPx, minPx, maxPx, thumbPx, currentValue, valueRange, delta)
    }
}
