/*
 * Captures every argument of a horizontal slider call so the call can be made again with a given
 * Composer. invoke passes the stored values and the three stored Int flags to
 * recomposeSliderValueHorizontal, followed by the Composer and Int it receives.
 */
package com.fenrolix.core.component.slider

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.ranges.ClosedFloatingPointRange

internal class SliderValueHorizontalLambda2(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val reverse: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val fractionRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val thumb: @Composable () -> Unit,
    private val onDrag: (DragInteraction?) -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val trackColor: Color,
    private val showTicks: Boolean,
    private val thumbContent: Function8<SliderThumbState, Float, Float, Float, Float, Float, Float, Float, Unit>,
    private val trackContent: Function7<Float, Float, Float, Float, Float, Float, Float, Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The argument order must match recomposeSliderValueHorizontal's parameters: the stored values
     * first, then changed, changed1 and default, then the Composer and Int from the caller.
     */
    override fun invoke(p0: Composer, p1: Int) {
        recomposeSliderValueHorizontal(value, onValueChange, modifier, enabled, reverse, valueRange, fractionRange, steps, thumb, onDrag, interactionSource, trackColor, showTicks, thumbContent, trackContent, changed, changed1, default, p0, p1)
    }
}
