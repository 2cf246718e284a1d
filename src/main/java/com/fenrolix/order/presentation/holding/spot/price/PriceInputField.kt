/*
 * Builds the display model for the spot order trigger-price field and renders it.
 * priceInputFieldRO derives the text, visibility, delta percentage and precision from the order
 * controller. PriceInputField and InputContent consume that model and animate the field's height
 * and fade as its visibility changes. Focus is shared with the keyboard state: focusing the field
 * records TriggerPrice as the focus target and expands the bottom sheet. An expanded sheet
 * requests focus back while that target holds and no overlay is visible, and edits leave only
 * through onInputChanged.
 */
package com.fenrolix.order.presentation.holding.spot.price

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexTextFieldColors
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.getSignType
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.priceConfigVO
import com.fenrolix.order.presentation.form.OrderFormPageConstants
import com.fenrolix.order.presentation.form.orderFormTextFieldNo2
import com.fenrolix.order.presentation.form.orderFormTextFieldNo2TextNo1
import com.fenrolix.order.presentation.form.orderFormTextFieldNowTextNo2
import com.fenrolix.order.presentation.form.orderFormTextFieldNowTextNo2Value
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.android.entities.OrderTypeDto

import kotlinx.coroutines.launch

/**
 * Only the stop-market type makes the field visible. Market orders still fill the text with the
 * trade price, so a hidden field carries a value, and every other order type gets an empty string.
 */
fun SpotOrderControllerVO.priceInputFieldRO(): PriceInputFieldRO {
    val instrumentVO = this.value.instrumentVO
    val priceInput = when (priceConfigVO.orderType) {
        // For stop-market orders the text comes from the user's entered price, formatted with the
        // instrument's pricePrecision.
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> this.inputPrice
            .text { it.toString(instrumentVO.pricePrecision.toInt()) }

        OrderTypeDto.ORDER_TYPE_MARKET -> this.value.priceConfigVO.tradePrice
            .toString(instrumentVO.pricePrecision.toInt())

        else -> ""
    }
    // The delta is read once, so the percent string and its sign type come from the same value.
    val priceDeltaPercent = priceConfigVO.tradePriceDeltaPercent
    return PriceInputFieldRO(
        visible = priceConfigVO.orderType == OrderTypeDto.ORDER_TYPE_STOP_MARKET,
        priceInput = priceInput,
        priceDeltaPercent = priceDeltaPercent.toPercentString(),
        priceDeltaPercentSign = priceDeltaPercent.getSignType(),
        pricePrecision = this.value.instrumentVO.pricePrecision.toInt(),
    )
}

/**
 * Wraps the label and input in a fading container whose height comes from the animated State
 * returned by height().
 */
@Composable
fun PriceInputField(
    modifier: Modifier = Modifier,
    ro: PriceInputFieldRO,
    keyboardState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
    onInputChanged: (String) -> Unit,
) {
    // The fade covers the content while the modifier's height animates separately between the
    // trigger-price height and 0 dp, so the surrounding form resizes gradually.
    AnimatedVisibility(
        visible = ro.visible,
        modifier = modifier.height(height(ro).value),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PrexTheme.color.neutral7)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                stringResource(R.string.Trade_r250401_Trigger_price),
                modifier = Modifier.orderFormTextFieldNo2TextNo1(),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1,
            )
            Spacer(modifier = Modifier.height(4.dp))
            InputContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                ro = ro,
                bottomSheetState = bottomSheetState,
                keyboardState = keyboardState,
                onInputChanged = onInputChanged,
            )
        }
    }
}

@Composable
private fun InputContent(
    modifier: Modifier = Modifier,
    ro: PriceInputFieldRO,
    bottomSheetState: PrexPersistentBottomSheetState,
    keyboardState: KeyboardAnimationState,
    onInputChanged: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // getValue throws if the keyboard state has no requester registered for TriggerPrice, so that
    // entry must exist before this composes.
    val priceInputFocus = keyboardState.focusRequesters.getValue(FocusTarget.TriggerPrice)
    // The effect is keyed on the expansion flag and the keyboardState instance, so the check
    // reruns whenever the sheet opens or closes. A change to focusTarget alone does not restart
    // it.
    LaunchedEffect(
        bottomSheetState.isExpanded,
        keyboardState,
    ) {
        // Refocus the trigger price field when the sheet is expanded and it is the current target
        if (bottomSheetState.isExpanded &&
            keyboardState.focusTarget == FocusTarget.TriggerPrice &&
            !keyboardState.isOverlayVisible
        ) {
            priceInputFocus.requestFocus()
        }
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexDecimalTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(priceInputFocus)
                .onFocusChanged {
                    // Gaining focus makes this field the target and opens the sheet. With the
                    // effect above, an expanded sheet then returns focus here unless an overlay is
                    // showing.
                    if (it.isFocused) {
                        keyboardState.focusTarget = FocusTarget.TriggerPrice
                        // expand() suspends, so it runs in the composition-scoped coroutine rather
                        // than inside the focus callback.
                        scope.launch {
                            bottomSheetState.expand()
                        }
                    }
                }
                .orderFormTextFieldNo2(),
            value = ro.priceInput,
            onValueChange = { input ->
                if (input != ro.priceInput) {
                    // Identical text is not forwarded, so onInputChanged fires only when the
                    // entered string differs from the displayed one.
                    onInputChanged(input)
                }
            },
            9,
            maxFractionPart = ro.pricePrecision,
            colors = prexTextFieldColors(
                backgroundColor = PrexTheme.color.neutral7,
            ),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // The percent text is colored by the sign type that priceInputFieldRO derived from the
            // same delta.
            PrexText(
                text = ro.priceDeltaPercent,
                modifier = Modifier.orderFormTextFieldNowTextNo2Value(),
                color = ro.priceDeltaPercentSign.color(),
                style = PrexTheme.typeScale.textRegularM,
            )
            PrexText(
                text = " ${stringResource(R.string.Trade_r250401_Trigger_from_market_label)}",
                modifier = Modifier.orderFormTextFieldNowTextNo2(),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}

/**
 * The target height is recomputed only when visibility flips. A 300 ms tween animates toward it,
 * and PriceInputField reads the returned State in its modifier.
 */
@Composable
private fun height(ro: PriceInputFieldRO): State<Dp> {
    val height = remember(ro.visible) {
        if (ro.visible) {
            OrderFormPageConstants.bottomSheetInputFieldsOrderTriggerPriceHeight
        } else {
            // A zero height when hidden lets the collapse run alongside the fade-out.
            0.dp
        }
    }
    return animateDpAsState(
        targetValue = height,
        animationSpec = tween(300),
        label = "TriggerPriceHeight",
    )
}
