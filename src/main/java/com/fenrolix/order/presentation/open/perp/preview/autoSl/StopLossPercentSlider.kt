/*
 * Renders a stop-loss percentage slider whose integer value lives in a caller-owned
 * MutableIntState and whose bounds come from the auto stop-loss config's percent range. The
 * composable reads the value from the user action. Each drag change is rounded, written back
 * through onInputChanged and followed by a confirm haptic. When the drag ends,
 * onInputChangeFinished stores the final value and, in the remembered implementation, sends an
 * analytics event. One list of tick fractions feeds both the slider's stepsList and the percent
 * labels drawn underneath.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.slider.SliderValueHorizontal
import com.fenrolix.core.component.slider.stepListToTickFractions
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalHapticFeedbackHelper
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * Wraps the configured percent range limit into the slider's render object; nothing else in the
 * order state is read.
 */
fun PerpetualOrderControllerVO.stopLossSliderRO(): StopLossPercentSliderRO =
    StopLossPercentSliderRO(settingVO.autoStopLossConfigVO.slPercentRangeLimit)

@Composable
fun StopLossPercentSlider(
    modifier: Modifier = Modifier,
    ro: StopLossPercentSliderRO,
    userAction: StopLossPercentSliderUserAction,
) {
    val hapticFeedbackHelper = LocalHapticFeedbackHelper.current
    val coroutineScope = rememberCoroutineScope()

    val interactionSource = remember {
        MutableInteractionSource()
    }

    val sliderRange = ro.getSliderRange()
    // The fractions are recomputed only when the range changes, and the same list goes to the
    // slider's stepsList and to SliderTicks, so both read the same positions.
    val ticks = remember(sliderRange) { listOf(0f, 10f, 25f, 50f, 90f).stepListToTickFractions(range = sliderRange) }

    BoxWithConstraints(
        modifier = modifier.height(SliderHeight),
    ) {
        // The slider's float is rounded to the nearest Int before it is stored, so 24.6 becomes
        // 25. A haptic is launched on every change callback, not only on the final one.
        SliderValueHorizontal(
            value = userAction.input.intValue.toFloat(),
            onValueChange = {
                userAction.onInputChanged(it.roundToInt())
                coroutineScope.launch {
                    hapticFeedbackHelper.makeHapticFeedback(HapticCategory.CONFIRM)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .align(Alignment.TopStart),
            valueRange = ro.getSliderRange(),
            steps = 3,
            stepsList = { _, _ -> ticks },
            onValueChangeFinished = { userAction.onInputChangeFinished(it.roundToInt()) },
            interactionSource = interactionSource,
            thumbSize = DpSize(
                width = SliderThumbsSize,
                height = SliderThumbsSize
            ),
        )

        // The labels sit at the bottom of the 48dp box while the 36dp slider sits at the top. This
        // scope is passed so the labels can use the full measured width.
        SliderTicks(
            scope = this,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(horizontal = 6.dp),
            list = ticks,
        )
    }
}

@Composable
private fun SliderTicks(
    scope: BoxWithConstraintsScope,
    modifier: Modifier = Modifier,
    list: List<Float>,
) {
    // This is the maxWidth of the outer BoxWithConstraints, not of the padded Box below, so the
    // offsets do not account for its 6dp horizontal padding.
    val width = scope.maxWidth

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        list.forEachIndexed { index, value ->
            val percentage = (list[index] * 90f).toInt()
            // Each label is a 40dp box shifted so its center lands near width times fraction, with
            // small per-index nudges. For example, width 300dp and fraction 0.5 at index 2 gives
            // 150 - 20 + 2 = 132dp.
            val offset = (
                when (index) {
                    0 -> 0.dp
                    1 -> width * value - SliderTextWidth / 2f + 6.dp

                    2 -> width * value - SliderTextWidth / 2f + 2.dp
                    3 -> width * value - SliderTextWidth / 2f - 4.dp
                    // Indices 1 to 3 are matched first, so this branch only applies to the last
                    // entry when the list has five or more entries. With width 300dp it places the
                    // box at 300 - 80 + 26 = 246dp.
                    list.size - 1 -> width - SliderTextWidth * 2f + 26.dp
                    else -> {
                        width * value - SliderTextWidth / 2f
                    }
                }
                )
            // The outer labels hug their edges, while the inner ones center on their tick.
            val align = when (index) {
                0 -> TextAlign.Start
                list.size - 1 -> TextAlign.End
                else -> TextAlign.Center
            }

            PrexText(
                text = "$percentage%",
                modifier = Modifier
                    .width(SliderTextWidth)
                    .offset(x = offset),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                textAlign = align,
                style = PrexTheme.typeScale.textRegularM
            )
        }
    }
}

@Composable
private fun StopLossPercentSliderRO.getSliderRange() =
    remember(key1 = rangeLimit) {
        // The integer bounds become a float range, so 0..90 would become 0f..90f. The range is
        // remembered per rangeLimit so the slider gets a stable object.
        rangeLimit.first.toFloat().rangeTo(rangeLimit.last.toFloat())
    }

/**
 * Remembered with only model as the key, so for a given model the object keeps the input state it
 * was first created with.
 */
@Composable
fun rememberStopLossPercentSliderUserAction(
    model: PerpOrderModel,
    input: MutableIntState,
): StopLossPercentSliderUserAction = remember(key1 = model) {
    object : StopLossPercentSliderUserAction {
        override val input: IntState = input

        override fun onInputChanged(value: Int) {
            input.intValue = value
        }

        override fun onInputChangeFinished(value: Int) {
            input.intValue = value
            // These values are read from the model when the drag ends, so the event carries the
            // current symbol, side and displayed leverage.
            val instrumentVO = model.vo.value.instrumentVO
            val displayInputLeverage = model.vo.displayInputLeverage.number()
            val autoStopLossConfig = model.vo.settingVO.autoStopLossConfigVO

            // The percentage is sent as the plain integer string, so 30 becomes "30".
            model.analyticsHelper.sendEvent(
                AnalyticsEvent.PreventLiquidationSliderClick,
                mapOf(
                    AnalyticsEventParam.Symbol to instrumentVO.symbol,
                    AnalyticsEventParam.Side to model.vo.preview.side.analytics(),
                    AnalyticsEventParam.Leverage to displayInputLeverage.analyticsDoubleNumber(),
                    AnalyticsEventParam.Percentage to value.toString()
                )
            )
        }
    }
}

private val SliderThumbsSize = 24.dp
/**
 * Tall enough for the 36dp slider at the top plus the label row at the bottom.
 */
private val SliderHeight = 48.dp
/**
 * The fixed label width that the offset math in SliderTicks centers on.
 */
private val SliderTextWidth = 40.dp

@Preview
@Composable
private fun Preview() {
    val haptic = remember {
        // A no-op haptic helper, so the preview can provide LocalHapticFeedbackHelper without a
        // device.
        object : HapticFeedbackHelper {
            override fun makeHapticFeedback(category: HapticCategory) {
            }

            override fun makeCustomHapticFeedback(pattern: LongArray, amplitudes: IntArray, repeat: Int, timerDelay: Long) {

            }
        }
    }

    val ro = remember {
        mutableStateOf(StopLossPercentSliderRO.preview)
    }

    val input = remember {
        // The preview thumb starts at 25.
        mutableIntStateOf(25)
    }
    PrexTheme {
        CompositionLocalProvider(LocalHapticFeedbackHelper provides haptic) {
            StopLossPercentSlider(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.value,
                object : StopLossPercentSliderUserAction {
                    override val input: IntState = input

                    override fun onInputChanged(value: Int) {
                        input.intValue = value
                    }

                    // Left empty, so the preview never sends analytics.
                    override fun onInputChangeFinished(value: Int) {
                    }
                },
            )
        }
    }
}
