/*
 * Holds the two drawing lambdas for the leverage slider, one for the track and one for the thumb.
 * Each forwards its arguments positionally to the core DefaultTrack or DefaultThumb component, so
 * its parameter order must match that component's.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.slider.DefaultThumb
import com.fenrolix.core.component.slider.DefaultTrack
import com.fenrolix.core.theme.PrexTheme
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Only the trailing arguments are fixed here: the 4dp track height, and for the thumb the accent
 * info color and 1.3f. Every other value comes from the slider's call.
 */
object ComposableSingletonsLeverageInputSlider {
    // Slider track with a 4dp height
    internal val lambda1: @Composable (Modifier, Float, ClosedFloatingPointRange<Float>, MutableInteractionSource, List<Float>, Boolean) -> Unit =
        { modifier, value, valueRange, interactionSource, tickFractions, enabled ->
            DefaultTrack(modifier, value, valueRange, interactionSource, tickFractions, enabled, 4.dp)
        }

    // Slider thumb in the accent info color, scaled by 1.3
    internal val lambda2: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit =
        { modifier, offset, interactionSource, enabled, thumbSize ->
            DefaultThumb(
                modifier,
                offset,
                interactionSource,
                enabled,
                thumbSize,
                PrexTheme.fdsColor.contentAccentInfo,
                1.3f
            )
        }
}
