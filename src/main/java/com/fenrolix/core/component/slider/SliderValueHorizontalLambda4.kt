package com.fenrolix.core.component.slider

import kotlin.ranges.ClosedFloatingPointRange

internal class SliderValueHorizontalLambda4(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val tickFractions: List<Float>,
    private val offsetPx: Float,
    private val onValueChange: (Float) -> Unit,
) : Function1<Float, Unit> {
    /**
     * Each new value is forwarded with the range, steps, tick fractions and offset captured at
     * construction.
     */
    override fun invoke(value: Float) {
        updateSliderValue(valueRange, steps, tickFractions, offsetPx, onValueChange, value)
    }
}
