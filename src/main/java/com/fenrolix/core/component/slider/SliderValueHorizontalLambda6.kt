/*
 * Stores the slider content arguments so recomposeSliderValueContent can run again. invoke passes
 * the five stored values, followed by the Composer and Int it is given.
 */
package com.fenrolix.core.component.slider

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

internal class SliderValueHorizontalLambda6(
    private val onValueChange: (Float) -> Unit,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val state: MutableState<DragInteraction?>,
    private val thumbPx: Float,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        recomposeSliderValueContent(onValueChange, valueRange, state, thumbPx, changed, p0, p1)
    }
}
