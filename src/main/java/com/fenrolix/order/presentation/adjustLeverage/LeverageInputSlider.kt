/*
 * Draws a leverage slider with text labels under its ticks, reading and writing one shared
 * MutableState<PrexNumber?>. The hard-limit range sets the slider's float range. The same range
 * gives an item count, and from that a step count and a list of tick labels, each remembered
 * against its key. While the thumb is dragged, action.onValueChange runs only when the rounded
 * value changes, and a confirm haptic plays on every callback. Releasing the thumb makes a
 * press-state effect call action.onValueChangeFinished. rememberLeverageInputSliderUserAction
 * provides an action that writes back into that state and logs analytics when a drag ends.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.intRange
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.slider.SliderValueHorizontal
import com.fenrolix.core.component.slider.defaultStepsToTickFractions
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAnalyticsHelper
import com.fenrolix.helpers.LocalHapticFeedbackHelper

import kotlinx.coroutines.launch

import kotlin.math.roundToInt

/**
 * Total height of the slider block: the slider box takes the top 36dp of it and the tick labels
 * sit at its bottom edge.
 */
private val SliderHeight = 48.dp

private val SliderHorizontalPadding = 12.dp
private val SliderThumbsSize = 24.dp
private val SliderTextWidth = 30.dp
/**
 * Wider than SliderHorizontalPadding, so the label row is inset further than the slider track.
 */
private val SliderTicksHorizontalPadding = 24.dp

/**
 * Converts the sheet's hard and available leverage limits into the int ranges this slider uses,
 * via intRange.
 */
internal fun leverageInputSliderRO(
    ro: AdjustLeverageSheetRO
) = LeverageInputSliderRO(
    rangeHardLimit = ro.rangeLeverageHardLimit.intRange,
    rangeAvailableLimit = ro.rangeLeverageAvailableLimit.intRange
)

@Composable
fun LeverageInputSlider(
    modifier: Modifier = Modifier,
    ro: LeverageInputSliderRO,
    inputLeverage: MutableState<PrexNumber?>,
    action: LeverageInputSliderUserAction
) {
    val helper = LocalHapticFeedbackHelper.current
    val coroutineScope = rememberCoroutineScope()

    val sliderRange = getSliderRange(ro)
    val sliderItemSize = getSliderItemSize(ro)
    val sliderStepSize = rememberSliderStepSize(sliderItemSize)
    val ticks = rememberSliderTicks(sliderItemSize, sliderStepSize)

    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    // Runs each time the press state flips, but reports only when a press ends, using the
    // value held at that moment. A null leverage reports nothing.
    val wasPressed = remember { mutableStateOf(false) }
    LaunchedEffect(isPressed) {
        inputLeverage.value?.toInt()?.let { value ->
            if (wasPressed.value && !isPressed) { action.onValueChangeFinished(value = value) }
        }
        // Saved after the check so the next run compares against the previous press state; if it
        // were saved first, a release could never be detected.
        wasPressed.value = isPressed
    }

    BoxWithConstraints(modifier = modifier) {
        val boxMaxWidth = maxWidth
        // Captured inside BoxWithConstraints because the label offsets below are computed from
        // maxWidth.
        val tickFractions = defaultStepsToTickFractions(sliderStepSize, sliderRange)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(SliderHeight),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SliderHeight - 12.dp)
                    .align(Alignment.TopStart),
            ) {
                SliderValueHorizontal(
                    value = inputLeverage.value?.toFloatOrNull() ?: 0f,
                    onValueChange = {
                        if ((inputLeverage.value?.toInt() ?: 0) != it.roundToInt()) {
                            action.onValueChange(value = it.roundToInt())
                        }
                        coroutineScope.launch {
                            helper.makeHapticFeedback(category = HapticCategory.CONFIRM)
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = SliderHorizontalPadding, vertical = 0.dp),
                    valueRange = sliderRange,
                    steps = sliderStepSize,
                    interactionSource = source,
                    thumbSize = DpSize(SliderThumbsSize, SliderThumbsSize)
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SliderTicksHorizontalPadding, vertical = 0.dp)
                    .align(Alignment.BottomStart),
            ) {
                // Each tickFractions entry is paired by index with ticks, which supplies the label
                // text.
                tickFractions.forEachIndexed { index, leverage ->
                    val textAlignment: TextAlign = when (index) {
                        0 -> TextAlign.Start
                        tickFractions.size - 1 -> TextAlign.End
                        else -> TextAlign.Center
                    }
                    // Places each label under its tick; the first sits at the start, the last is nudged left
                    val leverageOffset = when (index) {
                        0 -> 0.dp
                        // For example, with maxWidth 358dp and fraction 1, the last label lands at
                        // (358 - 28 - 30) * 1 - 15 - 4 = 281dp.
                        tickFractions.size - 1 -> (((boxMaxWidth - 28.dp - SliderTextWidth) * leverage) - (SliderTextWidth / 2) - 4.dp)
                        else -> (((boxMaxWidth - 28.dp - SliderTextWidth) * leverage) - (SliderTextWidth / 2) + 6.dp)
                    }
                    PrexText(
                        text = "${ticks[index]}x",
                        modifier = Modifier
                            .width(SliderTextWidth)
                            .offset(x = leverageOffset, y = 0.dp),
                        color = PrexTheme.color.neutral3,
                        textAlign = textAlignment,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
            }
        }
    }
}

@Composable
private fun getSliderRange(ro: LeverageInputSliderRO) = remember(ro.rangeHardLimit) {
    ro.rangeHardLimit.first.toFloat() .. ro.rangeHardLimit.last.toFloat()
}

@Composable
private fun getDraggableSliderRange(ro: LeverageInputSliderRO) = remember(ro.rangeAvailableLimit) {
    ro.rangeAvailableLimit.first.toFloat() .. ro.rangeAvailableLimit.last.toFloat()
}

@Composable
private fun getSliderItemSize(ro: LeverageInputSliderRO) = remember(ro.rangeHardLimit) {
    // Counts whole leverage values in the inclusive range: 1..100 gives 100. An empty range such
    // as 5..4 gives 0, which yields 0 steps and no ticks.
    ro.rangeHardLimit.last - ro.rangeHardLimit.first + 1
}

@Composable
private fun rememberSliderStepSize(itemSize: Int) = remember(itemSize) {
    // Passed as steps to the slider: 1..100 gives 4 and 1..4 gives 2, while an item count of 2 or
    // fewer gives 0.
    when {
        itemSize > 5 -> 4
        itemSize in 3..5 -> itemSize - 2
        else -> 0
    }
}

@Composable
private fun rememberSliderTicks(
    itemSize: Int,
    stepSize: Int
) = remember(itemSize) {
    when {
        (itemSize > 5) -> {
            List(
                size = stepSize + 2,
                init = {
                    when(it) {
                        0 -> 1
                        else -> {
                            (itemSize * (it / (stepSize + 1).toFloat())).toInt()
                        }
                    }
                }
            )
        }
        (itemSize > 0 && itemSize < 6) -> {
            // For one to five items, every value from 1 to itemSize gets a label: itemSize 3 gives
            // [1, 2, 3].
            List(size = itemSize) { it + 1 }
        }
        else -> {
            emptyList()
        }
    }
}

@Composable
fun rememberLeverageInputSliderUserAction(
    inputLeverage: MutableState<PrexNumber?>,
    ro: AdjustLeverageSheetRO
) : LeverageInputSliderUserAction {
    val analyticsHelper = LocalAnalyticsHelper.current
    // Keyed on the helper, the state and ro, so a new ro rebuilds the action and the event then
    // reports the new symbol.
    return remember(analyticsHelper, inputLeverage, ro) {
        object : LeverageInputSliderUserAction {
            override fun onValueChange(value: Int) {
                inputLeverage.value = value.toPrexNumber()
            }

            /**
             * Sends AdjustLeverageRangeClick with the symbol and the released value, then stores
             * that value back into the state, which the slider has already set while dragging.
             */
            override fun onValueChangeFinished(value: Int) {
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.AdjustLeverageRangeClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to ro.symbol,
                        AnalyticsEventParam.LeverageOption to value.toString()
                    )
                )
                inputLeverage.value = value.toPrexNumber()
            }
        }
    }
}
