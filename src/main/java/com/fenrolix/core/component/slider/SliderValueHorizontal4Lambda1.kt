/*
 * Packages the end-of-gesture inputs as a (Float) -> Unit. Invoking it passes the captured offset
 * state, tick fractions, pixel bounds, enabled flag, scope, draggable state, callback and range,
 * with the velocity last, to SliderValueHorizontal4.settleIfEnabled.
 */
package com.fenrolix.core.component.slider

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.ranges.ClosedFloatingPointRange

internal class SliderValueHorizontal4Lambda1(
    private val dragPx: MutableFloatState,
    private val tickFractions: List<Float>,
    private val startPx: Float,
    private val endPx: Float,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val draggableState: SliderDraggableState,
    private val onValueChangeFinished: ((Float) -> Unit)?,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : Function1<Float, Unit> {
    override fun invoke(velocity: Float) {
        SliderValueHorizontal4.settleIfEnabled(dragPx, tickFractions, startPx, endPx, enabled, scope, draggableState, onValueChangeFinished, valueRange, velocity)
    }
}
