/*
 * Renders a stepper for an auto stop-loss percentage: the current number with a percent sign, plus
 * minus and plus buttons that move it by one. The value lives in a MutableIntState owned by the
 * caller. StopLossInputField only reads it through the action's read-only IntState. ControlButtons
 * computes the next value and checks it against the range in StopLossInputFieldRO before handing
 * it to the action. The action from rememberStopLossInputFieldUserAction sends an analytics event
 * for the step and then writes the value into the shared state, which recomposes the displayed
 * number.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.repeatingClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

/**
 * Copies only the percent range limit out of the controller's auto stop-loss settings, since the
 * stepper needs nothing else from the controller.
 */
fun PerpetualOrderControllerVO.stopLossInputFieldRO(): StopLossInputFieldRO {
    return StopLossInputFieldRO(
        rangeLimit = settingVO.autoStopLossConfigVO.slPercentRangeLimit,
    )
}

@Composable
fun rememberStopLossInputFieldUserAction(
    model: PerpOrderModel,
    mutableInput: MutableIntState,
): StopLossInputFieldUserAction {
    // Keyed on model and mutableInput, so one action object survives recompositions and is rebuilt
    // only when either changes. That also keeps the remember keys in ControlButtons stable.
    return remember(model, mutableInput) {
        object : StopLossInputFieldUserAction {
            override fun onPlusButtonClicked(value: Int) {
                val vo = model.vo.settingVO.autoStopLossConfigVO
                // The event is sent before the state write. It carries the already stepped value
                // as both Percentage and PreventLiquidation, with "+" as the direction. The
                // handler does not check the range itself and relies on the caller having done so.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.PreventLiquidationStepClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
                        AnalyticsEventParam.Side to model.vo.preview.side.analytics(),
                        AnalyticsEventParam.Leverage to analyticsDoubleNumber(model.vo.displayInputLeverage.number()),
                        AnalyticsEventParam.Percentage to "$value",
                        AnalyticsEventParam.StepDirection to "+",
                        AnalyticsEventParam.PreventLiquidation to "$value"
                    ),
                )
                // Writing the shared state is what changes the displayed number; without this line
                // the event would be logged but the field would stay the same.
                mutableInput.intValue = value
            }

            override fun onMinusbuttonClicked(value: Int) {
                val vo = model.vo.settingVO.autoStopLossConfigVO
                // Mirrors the plus handler and differs only in the "-" step direction.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.PreventLiquidationStepClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
                        AnalyticsEventParam.Side to model.vo.preview.side.analytics(),
                        AnalyticsEventParam.Leverage to analyticsDoubleNumber(model.vo.displayInputLeverage.number()),
                        AnalyticsEventParam.Percentage to "$value",
                        AnalyticsEventParam.StepDirection to "-",
                        AnalyticsEventParam.PreventLiquidation to "$value"
                    ),
                )
                mutableInput.intValue = value
            }

            /**
             * Exposes the caller's mutable state as a read-only IntState, so the UI reads it but
             * only the handlers above write it.
             */
            override val input: IntState
                get() = mutableInput

        }
    }
}



@Composable
fun StopLossInputField(
    modifier: Modifier = Modifier,
    ro: StopLossInputFieldRO,
    action: StopLossInputFieldUserAction,
) {
    // Reading intValue during composition below subscribes this composable, so every write made
    // through the action redraws the number.
    val state = action.input
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.Bottom,
        ) {
            PrexText(
                text = "${state.intValue}",
                style = PrexTheme.typeScale.titleStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            // The inner Row's bottom alignment plus this 3dp bottom padding lifts the smaller
            // percent sign to sit alongside the larger number.
            PrexText(
                text = "%",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                modifier = Modifier.padding(bottom = 3.dp)
            )
        }
        ControlButtons(
            state = state,
            ro = ro,
            action = action,
        )
    }
}

@Composable
private fun ControlButtons(
    modifier: Modifier = Modifier,
    state: IntState,
    ro: StopLossInputFieldRO,
    action: StopLossInputFieldUserAction,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Minus button; its click lambda is remembered on state, ro and action, so a new lambda is
        // created only when one of those changes.
        Box(
            modifier = Modifier.Companion
                .size(32.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(4.dp),
                )
                .repeatingClickable(
                    onClick = remember(state, ro, action) {
                        {
                            // Step down only while the result stays inside the allowed range
                            with(ro) {
                                // Example: if rangeLimit were 1..50 and the state held 1, value
                                // would be 0 and fall outside, so the click does nothing, not even
                                // an analytics event. From 25 it would pass 24 to the action.
                                val value = (state.intValue - 1)
                                if (value in rangeLimit) {
                                    action.onMinusbuttonClicked(value)
                                }
                            }
                        }
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            PrexIcon(resId = R.drawable.ic_minus_small)
        }

        Box(
            modifier = Modifier.Companion
                .size(32.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(4.dp),
                )
                .repeatingClickable(
                    onClick = remember(state, ro, action) {
                        {
                            // Step up only while the result stays inside the allowed range
                            with(ro) {
                                // Same check at the top end: with that example range and the state
                                // at 50, value 51 is rejected, so the buttons never push past the
                                // upper bound.
                                val value = (state.intValue + 1)
                                if (value in rangeLimit) {
                                    action.onPlusButtonClicked(value)
                                }
                            }
                        }
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            PrexIcon(resId = R.drawable.ic_plus_small)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Starts at 25 so both buttons have room to step. These preview handlers write the value
    // directly and send no analytics, relying on ControlButtons for the range check.
    val inputState = remember { mutableIntStateOf(25) }
    PrexTheme {
        StopLossInputField(
            modifier = Modifier.fillMaxWidth(),
            ro = StopLossInputFieldRO.preview,
            action = object : StopLossInputFieldUserAction {
                override fun onPlusButtonClicked(value: Int) {
                    inputState.intValue = value
                }

                override fun onMinusbuttonClicked(value: Int) {
                    inputState.intValue = value
                }

                override val input: IntState
                    get() = inputState
            },
        )
    }
}
