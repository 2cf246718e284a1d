/*
 * Fixes valueRange and the pixel bounds so SliderValueHorizontal4.scaleToOffset can be passed as a
 * (Float) -> Float.
 */
package com.fenrolix.core.component.slider

import kotlin.ranges.ClosedFloatingPointRange

internal class SliderValueHorizontal4ScaleToOffset(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val minPx: Float,
    private val maxPx: Float,
) : Function1<Float, Float> {
    override fun invoke(userValue: Float): Float = SliderValueHorizontal4.scaleToOffset(valueRange, minPx, maxPx, userValue)
}
