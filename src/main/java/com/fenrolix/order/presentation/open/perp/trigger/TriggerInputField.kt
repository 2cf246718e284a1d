/*
 * Builds and draws the trigger section of the perpetual order form, where the user picks between a
 * trigger by price and a trigger by time and then sees the matching input field.
 * triggerInputFieldRO works out from the controller's order type whether the section shows, and
 * bundles the nested price and time ROs. TriggerInputField draws that RO inside a column that
 * fades in and out and animates its height. Picking a radio option reports the new type, expands
 * the bottom sheet, and moves keyboard focus. rememberTriggerInputFieldUserAction puts the action
 * object together from the model.
 */
package com.fenrolix.order.presentation.open.perp.trigger

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.radioButton.RadioButtonContainers
import com.fenrolix.library.fds.parts.radioButton.RadioButtonSize
import com.fenrolix.library.fds.parts.radioButton.RadioButtonState
import com.fenrolix.library.fds.parts.radioButton.RadioButtons
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.presentation.form.OrderFormPageConstants
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.order.presentation.open.perp.trigger.price.PriceInputField
import com.fenrolix.order.presentation.open.perp.trigger.price.priceInputFieldRO
import com.fenrolix.order.presentation.open.perp.trigger.price.rememberPriceInputFieldUserAction
import com.fenrolix.order.presentation.open.perp.trigger.time.TimeInputField
import com.fenrolix.order.presentation.open.perp.trigger.time.rememberTimeInputFieldUserAction
import com.fenrolix.order.presentation.open.perp.trigger.time.timeInputFieldRO

import kotlinx.coroutines.launch

/**
 * The section is visible only for ORDER_TYPE_STOP_MARKET and ORDER_TYPE_STOP_MARKET_TIME. Any
 * other type gives visible false, but both nested ROs are still built.
 */
fun PerpetualOrderControllerVO.triggerInputFieldRO(): TriggerInputFieldRO {
    val orderType = priceConfigVO.orderType
    val visible = when (orderType) {
        OrderTypeDto.ORDER_TYPE_STOP_MARKET, OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> true
        else -> false
    }

    // Arguments are positional: visibility, the order type, then the price and time sub-ROs
    // computed from this same controller VO.
    return TriggerInputFieldRO(
        visible,
        orderType,
        priceInputFieldRO(),
        timeInputFieldRO(),
    )
}


/**
 * Maps each trigger order type to its localized radio label. Any other type gets an empty label.
 */
private fun radioButtonName(orderType: OrderTypeDto): String = when (orderType) {
    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> ResourceProvider.getString(R.string.Trade_r250401_Trigger_price)
    OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> ResourceProvider.getString(R.string.Trade_r250401_Trigger_time)
    else -> ""
}

/**
 * Gives each radio option its own taid tag so it can be found by id. Types without a tag get a
 * plain Modifier.
 */
private fun radioButtonModifier(orderType: OrderTypeDto): Modifier = when (orderType) {
    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> Modifier.taid("radio_button_order_form_trigger_price")
    OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> Modifier.taid("radio_button_order_form_trigger_time")

    else -> Modifier
}

@Composable
fun TriggerInputField(
    modifier: Modifier = Modifier,
    ro: TriggerInputFieldRO,
    keyboardState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
    userAction: TriggerInputFieldUserAction,
) {
    // The scope follows this composition and is used to run the suspending expand() from inside
    // the click callback.
    val coroutineScope = rememberCoroutineScope()
    // Delegated from the animated State, so each frame of the height animation recomposes with the
    // current value.
    val height by height(ro = ro)

    // Fades the whole section by ro.visible, while the height animation below also heads toward 0
    // dp when hidden.
    AnimatedVisibility(
        modifier = modifier,
        visible = ro.visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .height(height)
                .background(PrexTheme.color.neutral7)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            // Labels and modifiers are both mapped from ro.items, so the index handed back to
            // onClick lines up with ro.items[index].
            RadioButtons(
                state = RadioButtonState.Enabled,
                labelTexts = ro.items.map { radioButtonName(it) },
                itemModifiers = ro.items.map { radioButtonModifier(it) },
                initialIndex = ro.selectedIndex,
                onClick = remember(coroutineScope, bottomSheetState, keyboardState, userAction, ro) {
                    { index: Int ->
                        val radioButtonOrderType = ro.items[index]
                        // The lambda is remembered with ro among its keys, so a new RO rebuilds it
                        // and the index lookup above always uses the current items. The new type
                        // is reported before the sheet and focus changes.
                        userAction.onTriggerTypeChanged(radioButtonOrderType)
                        // expand() suspends, so it is launched and not awaited, and the focus
                        // change below happens at once. It runs only when the sheet is not already
                        // expanded.
                        coroutineScope.launch {
                            if (bottomSheetState.isExpanded.not()) {
                                bottomSheetState.expand()
                            }
                        }
                        // A price trigger sends focus to the TriggerPrice field, and a time
                        // trigger sends it to OrderAmount. Other types leave focus unchanged.
                        when (radioButtonOrderType) {
                            OrderTypeDto.ORDER_TYPE_STOP_MARKET -> keyboardState.focusTarget = FocusTarget.TriggerPrice
                            OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME ->
                                keyboardState.focusTarget = FocusTarget.OrderAmount

                            else -> Unit
                        }
                    }
                },
                size = RadioButtonSize.Medium,
                verticalArrangement = RadioButtonContainers.horizontal(horizontalArrangement = Arrangement.spacedBy(16.dp))
            )
            // Shows the price field when showPriceInput is true, otherwise the time field. Only
            // the price field is given the keyboard and bottom sheet state.
            if (ro.showPriceInput) {
                PriceInputField(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro.priceInputFieldRO,
                    keyboardState = keyboardState,
                    bottomSheetState = bottomSheetState,
                    action = userAction.priceInputFieldUserAction
                )
            } else {
                TimeInputField(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro.timeInputFieldRO,
                    action = userAction.timeInputFieldUserAction
                )
            }
        }
    }
}

/**
 * Picks a target height and returns it as an animated State. The remember keys are the two values
 * the choice depends on, so the target is recomputed only when visibility or the time field's
 * error flag changes.
 */
@Composable
private fun height(ro: TriggerInputFieldRO): State<Dp> {
    val visible = ro.visible
    val hasError = ro.timeInputFieldRO.hasError
    val height =
        remember(visible, hasError) {
            // The choice is in priority order: visible with a time error gives the error height,
            // visible gives the normal height, and hidden gives 0 dp. For example, if hasError
            // turns true while visible, the target moves to the error height.
            when {
                ro.visible && ro.timeInputFieldRO.hasError ->
                    OrderFormPageConstants.bottomSheetInputFieldsOrderTriggerFieldWithErrorHeight
                ro.visible -> OrderFormPageConstants.bottomSheetInputFieldsOrderTriggerFieldHeight
                else -> 0.dp
            }
        }

    // Moves from the current height to the new target with a 300 ms tween. The label names this
    // animation in Compose tooling.
    return animateDpAsState(
        targetValue = height,
        animationSpec = tween(durationMillis = 300),
        label = "TriggerInputFieldHeight"
    )
}

/**
 * The child actions are remembered first so their identities can serve as keys. A new wrapper is
 * built only when the model or either child action changes.
 */
@Composable
fun rememberTriggerInputFieldUserAction(model: PerpOrderModel): TriggerInputFieldUserAction {
    val priceInputFieldUserAction = rememberPriceInputFieldUserAction(model)
    val timeInputFieldUserAction = rememberTimeInputFieldUserAction(model)
    return remember(model, priceInputFieldUserAction, timeInputFieldUserAction) {
        TriggerInputFieldUserActionImpl(
            model = model,
            priceInputFieldUserAction = priceInputFieldUserAction,
            timeInputFieldUserAction = timeInputFieldUserAction
        )
    }
}
