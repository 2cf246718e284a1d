/*
 * Builds and draws the auto stop-loss option in the perpetual order preview. A mapper turns the
 * order controller value into an AutoStopLossOptionRO. The composables then draw a divider and a
 * toggle, and an animated card with the input field, slider and guide that shows while the toggle
 * is on. A remembered user-action object shares one MutableIntState for the percent and one
 * MutableState for the toggle among those children. Flipping the toggle sends an analytics event
 * before it stores the new toggle type. A preview wires the same UI to local state with a
 * do-nothing haptic helper.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalHapticFeedbackHelper
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.parts.toggle.Toggle
import com.fenrolix.library.fds.parts.toggle.ToggleType
import com.fenrolix.library.fds.parts.toggle.isOn
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.config.slPercent
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

/**
 * Each field is read fresh from the controller on every call. The sub-RO builders are extension
 * calls on the same receiver.
 */
internal fun PerpetualOrderControllerVO.autoStopLossOptionRO(): AutoStopLossOptionRO = AutoStopLossOptionRO(
    // Only offered for market orders in multiple-positions mode
    visible = when(positionModeVO) {
        // OneWay and Invalid share the false branch, so any mode other than MultiplePositions
        // hides the option whatever the order type.
        PositionModeVO.OneWay,
        PositionModeVO.Invalid -> false
        // For example, MultiplePositions with ORDER_TYPE_MARKET gives true, while
        // MultiplePositions with any other order type gives false.
        PositionModeVO.MultiplePositions -> priceConfigVO.orderType == OrderTypeDto.ORDER_TYPE_MARKET
    },
    enabled = settingVO.autoStopLossConfigVO.enabled,
    inputFieldRO = stopLossInputFieldRO(),
    sliderRO = stopLossSliderRO(),
    guideRO = stopLossInputGuideRO(),
    defaultStopLossPercent = settingVO.autoStopLossConfigVO.slPercent,
)

/**
 * Entry point for the option. It composes nothing unless ro.visible is true.
 */
@Composable
internal fun AutoStopLossOption(
    modifier: Modifier = Modifier,
    ro: AutoStopLossOptionRO,
    action: AutoStopLossUserAction,
) {
    // When hidden, the divider is skipped as well, so no empty spacing is left behind. The toggle
    // and input state still live in the caller's state holders.
    if(ro.visible) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PrexDivider(
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.fdsColor.borderDefaultLevel3
            )
            // The content always takes the full width. The caller's modifier applies only to the
            // outer column.
            Content(
                modifier = Modifier.fillMaxWidth(),
                ro = ro,
                action = action,
            )
        }
    }
}

/**
 * Lays out the toggle row and, beneath it, the expandable card and guide. Visibility follows the
 * action's toggle state, not ro.enabled.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: AutoStopLossOptionRO,
    action: AutoStopLossUserAction,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The onToggle lambda is remembered per action instance, so Toggle gets the same callback
        // across recompositions until the action object changes.
        AutoStopLossToggle(
            modifier = Modifier.fillMaxWidth(),
            type = action.toggleType.value,
            onToggle = remember(action) {{type -> action.onAutoStopLossToggleSwitched(type)}}
        )
        // Reading action.toggleType.value here makes this block recompose whenever the toggle
        // state changes. Only an enter transition is given, so collapsing uses
        // AnimatedVisibility's default exit.
        AnimatedVisibility(
            modifier =  Modifier.fillMaxWidth(),
            visible = action.toggleType.value.isOn,
            enter = fadeIn() + slideInVertically()
        ) {
            // The top padding sits inside the animated block, so the gap below the toggle appears
            // and disappears with the card.
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
                ) {
                AutoStopLossCard(
                    modifier =  Modifier.fillMaxWidth(),
                    ro = ro,
                    action = action
                )
                // The guide reads the percent from the input field's IntState, so it shows the
                // same value the field and slider work on.
                StopLossInputGuide(
                    modifier = Modifier.fillMaxWidth(),
                    percent = action.inputFieldUserAction.input,
                    ro = ro.guideRO
                )
            }
        }

    }
}

/**
 * Stateless toggle row. It shows the given type and reports changes only through onToggle, leaving
 * state updates to the caller.
 */
@Composable
private fun AutoStopLossToggle(
    modifier: Modifier = Modifier,
    type: ToggleType,
    onToggle: (ToggleType) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this column all width left after the Toggle, so long label or
        // description text wraps instead of pushing the switch off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexIcon(resId = R.drawable.prevent_liquidation_icon)
                Spacer(Modifier.width(8.dp))
                PrexText(
                    text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Trade_r250401_Stop_loss_toggle_label),
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }
            // The explanatory description shows only while the toggle is off. Once it is on, the
            // card below takes its place.
            if(!type.isOn) {
                PrexText(
                    text = stringResource(com.android.fenrolix.core.presentation.R.string.Trade_r250514_Stop_loss_toggle_description),
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }
        // The Toggle receives the current type and passes the new type straight to onToggle.
        Toggle(
            toggleType = type,
            onChange = onToggle
        )
    }
}

/**
 * Bordered, transparent card holding the percent input field above the slider.
 */
@Composable
private fun AutoStopLossCard(
    modifier: Modifier = Modifier,
    ro: AutoStopLossOptionRO,
    action: AutoStopLossUserAction,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel1),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(vertical = 12.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The input field and slider get their own sub-RO and sub-action from the parent, so
            // this card keeps no state of its own.
            StopLossInputField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                ro = ro.inputFieldRO,
                action = action.inputFieldUserAction,
            )
            // The slider uses a smaller horizontal inset (10.dp) than the input field (16.dp).
            StopLossPercentSlider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                ro = ro.sliderRO,
                userAction = action.percentSliderUserAction,
            )
        }
    }
}

/**
 * Builds the AutoStopLossUserAction used by the real screen. The caller owns inputState and
 * toggleTypeState and must pass the same instances on each recomposition.
 */
@Composable
internal fun rememberStopLossCardUserAction(
    model: PerpOrderModel,
    inputState: MutableIntState,
    toggleTypeState: MutableState<ToggleType>,
): AutoStopLossUserAction {
    // The input-field and slider actions are both given the same inputState, so they share one
    // percent value.
    val inputFieldAction = rememberStopLossInputFieldUserAction(
        model = model,
        mutableInput = inputState
    )
    val percentAction = rememberStopLossPercentSliderUserAction(
        model = model,
        input = inputState
    )
    // A new action object is made only when model changes. Its getters return the state objects
    // themselves, so readers always see current values rather than a snapshot.
    return remember(model) {
        object: AutoStopLossUserAction {
            override val toggleType: State<ToggleType>
                get() = toggleTypeState
            override val input: IntState
                get() = inputState
            override val inputFieldUserAction: StopLossInputFieldUserAction
                get() = inputFieldAction
            override val percentSliderUserAction: StopLossPercentSliderUserAction
                get() = percentAction

            /**
             * Order matters: the analytics event is sent first, then the toggle state is written,
             * which expands or collapses the card.
             */
            override fun onAutoStopLossToggleSwitched(type: ToggleType) {
                // The symbol comes from the current order value, while side and leverage are read
                // from the preview and the leverage input.
                val vo = model.vo.value
                val leverage = model.vo.displayInputLeverage.number()
                // PreventLiquidation holds the new toggle position as "true" or "false", taken
                // from the incoming type, not the old state.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.PreventLiquidationButtonClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to vo.instrumentVO.symbol,
                        AnalyticsEventParam.Side to model.vo.preview.side.analytics(),
                        AnalyticsEventParam.Leverage to analyticsDoubleNumber(leverage),
                        AnalyticsEventParam.PreventLiquidation to type.isOn.toString()
                    )
                )
                toggleTypeState.value = type
            }
        }
    }
}

/**
 * Design-time preview that draws the option with local state and no PerpOrderModel.
 */
@Composable
private fun Preview() {
    // A haptic helper whose methods do nothing, provided so components that read
    // LocalHapticFeedbackHelper can run in the preview.
    val haptic = remember { object: HapticFeedbackHelper {
        override fun makeHapticFeedback(category: HapticCategory) {}
        override fun makeCustomHapticFeedback(
            pattern: LongArray,
            amplitudes: IntArray,
            repeat: Int,
            duration: Long
        ) {}
    } }
    // The RO is built with positional arguments and held in remembered state, so the preview can
    // be recomposed with changed values.
    val optionState = remember { mutableStateOf(
        AutoStopLossOptionRO(
            true,
            StopLossInputFieldRO.preview,
            StopLossPercentSliderRO.preview,
            StopLossInputGuideRO.preview,
            true,
            25
        )
    ) }
    // A single IntState starting at 25 backs the action, the input field and the slider, so all
    // three show the same number.
    val inputState = remember { mutableIntStateOf(25) }
    // The toggle starts as Selected.
    val toggleTypeState = remember { mutableStateOf<ToggleType>(ToggleType.Selected) }
    PrexTheme {
        // Components under this provider read LocalHapticFeedbackHelper, so the preview must
        // supply one.
        CompositionLocalProvider(
            LocalHapticFeedbackHelper provides haptic
        ) {
            AutoStopLossOption(
                ro = optionState.value,
                action = object: AutoStopLossUserAction {
                    override val toggleType: State<ToggleType>
                        get() = toggleTypeState
                    override val input: IntState
                        get() = inputState
                    // The plus and minus handlers just store whatever value they are given. The
                    // preview does no range checks.
                    override val inputFieldUserAction: StopLossInputFieldUserAction = object: StopLossInputFieldUserAction {
                        override val input: IntState
                            get() = inputState

                        override fun onPlusButtonClicked(value: Int) {
                            inputState.intValue = value
                        }

                        override fun onMinusbuttonClicked(value: Int) {
                            inputState.intValue = value
                        }

                    }
                    // Continuous and finished slider changes both write the shared inputState, so
                    // the field and guide update while dragging.
                    override val percentSliderUserAction: StopLossPercentSliderUserAction = object: StopLossPercentSliderUserAction {

                        override val input: IntState
                            get() = inputState

                        override fun onInputChangeFinished(value: Int) {
                            inputState.intValue = value
                        }

                        override fun onInputChanged(value: Int) {
                            inputState.intValue = value
                        }
                    }

                    // Unlike the real action, this one sends no analytics and only stores the
                    // toggle type.
                    override fun onAutoStopLossToggleSwitched(type: ToggleType) {
                        toggleTypeState.value = type
                    }
                }
            )
        }
    }
}
