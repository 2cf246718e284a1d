/*
 * Turns perpetual-order controller state into display strings for the trigger-price row and
 * renders that row as a decimal text field next to a signed percent delta from market price.
 * priceInputFieldRO builds the PriceInputFieldRO that PriceInputField displays, and every edit,
 * tap, clear and delta click goes to a PriceInputFieldUserAction. Focus is coordinated through the
 * shared KeyboardAnimationState and the bottom sheet: focusing the field marks TriggerPrice as the
 * keyboard target and expands the sheet, and an expanded sheet with TriggerPrice targeted requests
 * focus back. The ExperimentKey.OEQ251 variant decides whether the clear icon appears and whether
 * the market label is a button or plain text.
 */
package com.fenrolix.order.presentation.open.perp.trigger.price

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.ExperimentKey
import com.fenrolix.analytics.ExperimentVariant
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.SignType
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexTextFieldColors
import com.fenrolix.core.ext.getColor
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.getSignType
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalExperimentHelper
import com.fenrolix.helpers.variantAsState
import com.fenrolix.library.fds.parts.iconButton.IconButton
import com.fenrolix.library.fds.parts.iconButton.IconButtonHierarchy
import com.fenrolix.library.fds.parts.iconButton.IconButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.presentation.form.orderFormTextFieldNo2
import com.fenrolix.order.presentation.form.orderFormTextFieldNowTextNo2
import com.fenrolix.order.presentation.form.orderFormTextFieldNowTextNo2Value
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.launch

/**
 * The field text depends on order type: for stop-market orders it is the user's inputPrice, and
 * for market orders it is the current trade price. Both are formatted to the instrument's price
 * precision with no grouping comma and padded zeros. Every other order type gets an empty string.
 */
fun PerpetualOrderControllerVO.priceInputFieldRO(): PriceInputFieldRO {
    val instrument = value.instrumentVO
    val priceInput = when (priceConfigVO.orderType) {
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
            inputPrice.text { it.toString(instrument.pricePrecision, useComma = false, padZeros = true) }
        }
        OrderTypeDto.ORDER_TYPE_MARKET -> {
            value.priceConfigVO.tradePrice.toString(instrument.pricePrecision, useComma = false, padZeros = true)
        }
        else -> {
            ""
        }
    }
    // An empty input forces the delta to zero, so no stale percent or sign is shown. Magnitude and
    // sign are split below, so a delta of -3.5 becomes the percent string of 3.5 plus a negative
    // SignType, which MarketPriceDelta joins back as sign prefix plus text.
    val priceDeltaPercent = if (inputPrice.isEmpty()) PrexNumber.ZERO else priceConfigVO.tradePriceDeltaPercent
    return PriceInputFieldRO(
        priceInput = priceInput,
        priceDeltaPercent = priceDeltaPercent.abs().toPercentString(),
        priceDeltaPercentSign = priceDeltaPercent.getSignType(),
        pricePrecision = instrument.pricePrecision,
    )
}
@Composable
fun PriceInputField(
    modifier: Modifier = Modifier,
    ro: PriceInputFieldRO,
    bottomSheetState: PrexPersistentBottomSheetState,
    keyboardState: KeyboardAnimationState,
    action: PriceInputFieldUserAction
) {
    // Map.getValue throws if the map has no TriggerPrice entry, so the keyboard state must
    // register a requester for this target.
    val focusRequester = keyboardState.focusRequesters.getValue(FocusTarget.TriggerPrice)
    // The effect restarts only when the sheet's expansion or the keyboardState instance changes;
    // focusTarget and the overlay flag are read at that moment and do not retrigger it themselves.
    LaunchedEffect(bottomSheetState.isExpanded, keyboardState) {
        if (bottomSheetState.isExpanded && keyboardState.focusTarget == FocusTarget.TriggerPrice && !keyboardState.isOverlayVisible) {
            // requestFocus can throw when the requester is not yet attached to a composed node, so
            // the failure is logged instead of crashing the form.
            runCatching {
                focusRequester.requestFocus()
            }.onFailure {
                PrexLog.d("OrderForm", "Failure to requestFocus into ${keyboardState.focusTarget}", null, "PriceInputField.LaunchedEffect")
            }
        }
    }
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Input(
            modifier = Modifier.weight(1f),
            text = ro.priceInput,
            pricePrecision = ro.pricePrecision,
            focusRequester = focusRequester,
            bottomSheetState = bottomSheetState,
            keyboardState = keyboardState,
            action = action
        )
        // The delta click always passes 0.0 to the action, whatever delta is currently shown.
        MarketPriceDelta(
            text = ro.priceDeltaPercent,
            type = ro.priceDeltaPercentSign,
            onClick = {
                action.onMarketPriceDeltaClick(0.0)
            }
        )
    }
}

@Composable
private fun Input(
    modifier: Modifier = Modifier,
    text: String,
    pricePrecision: Int,
    focusRequester: FocusRequester,
    bottomSheetState: PrexPersistentBottomSheetState,
    keyboardState: KeyboardAnimationState,
    action: PriceInputFieldUserAction,
) {
    val coroutineScope = rememberCoroutineScope()
    // Local focus flag, read only to decide whether the clear icon is shown.
    val isFocused = remember {
        mutableStateOf(false)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexDecimalTextField(
            modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        isFocused.value = focusState.isFocused

                        // Gaining focus claims the keyboard for TriggerPrice, which is the
                        // condition the LaunchedEffect in PriceInputField checks before requesting
                        // focus.
                        if (focusState.isFocused) {
                            keyboardState.focusTarget = FocusTarget.TriggerPrice

                            if (!bottomSheetState.isExpanded) {
                                // expand is a suspend call, so it runs in the composition-bound
                                // scope rather than inside the focus callback.
                                coroutineScope.launch {
                                    bottomSheetState.expand()
                                }
                            }
                        }
                    }
                    .pointerInput(true) {
                        // Listening on the Initial pass sees the press and release before the text
                        // field handles them, without consuming them, so the field still receives
                        // the tap normally. The constant key means the detector is not restarted
                        // on recomposition.
                        awaitEachGesture {
                            awaitFirstDown(pass = PointerEventPass.Initial)
                            // Wait for up or cancel within Initial pass
                            val up = waitForUpOrCancellation(PointerEventPass.Initial)
                            // waitForUpOrCancellation returns null when the gesture is cancelled,
                            // for example by the pointer leaving the bounds or being consumed, so
                            // drags do not count as clicks.
                            if (up != null) {
                                // Normal tap successful
                                action.onPriceInputClicked()
                            }
                        }
                    }
                    .orderFormTextFieldNo2(),
            value = text,
            colors = prexTextFieldColors(
                backgroundColor = PrexTheme.color.neutral7,
            ),
            onValueChange = {
                if (it != text) {
                    // Only real changes are forwarded, so re-emission of the same text does not
                    // trigger a model update. Input is capped at 9 integer digits and
                    // pricePrecision fraction digits.
                    action.onPriceInputChanged(it)
                }
            },
            maxIntegerPart = 9,
            maxFractionPart = pricePrecision
        ) {
        }

        // Clearing is delegated to the action; this composable does not edit the text itself.
        InputClearIcon(
            text = text,
            isFocused = isFocused.value,
            onClear = {
                action.onPriceInputCleared()
            }
        )
    }
}

@Composable
private fun MarketPriceDelta(
    modifier: Modifier = Modifier,
    text: String,
    type: SignType,
    onClick: () -> Unit
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The sign prefix from the SignType is glued to the unsigned percent text, and the colour
        // also follows the sign.
        PrexText(
            text = "${type.sign()}$text",
            style = PrexTheme.typeScale.textRegularM,
            color = getColor(type),
            modifier = Modifier.orderFormTextFieldNowTextNo2Value()
        )
        BasePriceText(
            modifier = Modifier.orderFormTextFieldNowTextNo2(),
            onClick = onClick
        )
    }
}

@Composable
private fun BasePriceText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Reads the experiment variant as state, so the label switches form when the variant changes.
    val ab = variantAsState(LocalExperimentHelper.current, ExperimentKey.OEQ251)
    if (ab.value == ExperimentVariant.ToBe) {
        TextButton(
            modifier,
            onClick,
            TextButtonHierarchy.Secondary,
            size = TextButtonSize.Medium,
        ) {
            PrexText(text = stringResource(R.string.Trade_r250401_Trigger_from_market_label))
        }
    }
    else {
        // The leading space separates the plain-text label from the percent value shown before it.
        PrexText(
            text = " ${stringResource(R.string.Trade_r250401_Trigger_from_market_label)}",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral1,
            modifier = modifier,
        )
    }
}

@Composable
private fun InputClearIcon(
    modifier: Modifier = Modifier,
    text: String,
    isFocused: Boolean,
    onClear: () -> Unit
) {
    val ab = variantAsState(LocalExperimentHelper.current, ExperimentKey.OEQ251)
    if (ab.value == ExperimentVariant.ToBe) {
        // In the ToBe variant, the icon appears only while the field has text and focus; otherwise
        // this composable renders nothing.
        if (text.isNotEmpty() && isFocused) {

            IconButton(
                modifier = modifier,
                icon = com.fenrolix.library.fds.R.drawable.x_circle_icon,
                iconColor = PrexTheme.fdsColor.contentDefaultLevel1,
                hierarchy = IconButtonHierarchy.Quaternary,
                size = IconButtonSize.Medium,
                onClick = onClear,
            )
        }
    }
}

@Composable
fun rememberPriceInputFieldUserAction(model: PerpOrderModel): PriceInputFieldUserAction = remember(model) {
    PriceInputFieldUserActionImpl(model = model)
}
