/*
 * Connects the spot order amount field to SpotOrderModel, for the four spot order VO variants: buy
 * or sell, with the quantity entered in the base or the quote currency. The action returned by
 * rememberAmountInputFieldUserAction turns typing and mode switch clicks into model.updateVO
 * calls. amountInputFieldRO maps the VO that results into the AmountInputFieldRO that
 * AmountInputField draws. AmountInputField also ties focus on the amount field to the shared
 * KeyboardAnimationState and the persistent bottom sheet: gaining focus expands the sheet, and an
 * expanded sheet can ask for focus back.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexTextFieldColors
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.order.entities.common.applyNumberIfNotEmpty
import com.fenrolix.order.entities.common.applyString
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.base.qtyModeVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.presentation.form.orderFormTextFieldNo1
import com.fenrolix.order.presentation.form.orderFormTextFieldNo1TextNo1
import com.fenrolix.order.presentation.form.tabOrderFormSizeExchange
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel

import java.math.RoundingMode

import kotlinx.coroutines.launch

/**
 * Fixed height of the whole row; the text field and the switch button both use fillMaxHeight, so
 * they share this height.
 */
private val AmountInputFieldHeight = 34.dp

/**
 * Keyed on model, so a new action object is built only when the model instance changes. Each
 * method reads model.vo when it is called, not when the object is composed, so it always works on
 * the latest VO.
 */
@Composable
fun rememberAmountInputFieldUserAction(
    model: SpotOrderModel,
): AmountInputFieldUserAction = remember(model) {
    object : AmountInputFieldUserAction {
        override fun onAmountInputChanged(text: String) {
            // The raw text is applied to the current inputAmountVO and stored with copy; the field
            // shows the result through ro.amountInput, not its own text.
            val newInputAmount = model.vo.value.inputAmountVO.applyString(text)
            model.updateVO { it.copy(inputAmount = newInputAmount) }
        }

        /**
         * Converts the typed amount into the other unit, so the value carries over when the mode
         * flips. Quote amounts are cut to 2 fraction digits with DOWN, matching
         * maxInputFractionPart 2 in amountInputFieldRO. Base amounts are rounded to qtyPrecision
         * digits with UP. For example, a quote value of 12.349 becomes 12.34, and a base value of
         * 0.00123 with qtyPrecision 4 becomes 0.0013.
         */
        override fun onModeSwitchButtonClicked() {
            // Read once before the branch; every branch passes this same input amount to
            // applyNumberIfNotEmpty with its own converted number.
            val inputAmount = model.vo.inputAmount
            val symbol = model.vo.value.instrumentVO.symbol
            // The four branches differ only in rounding and in the currency that goes into the
            // analytics ButtonText. That currency is always the unit of the mode being left: base
            // currency from the base modes, quote currency from the quote modes.
            when (val current = model.vo.value) {
                is BuyQtyInBaseCurrencySpotOrderVO -> {
                    // Buy Qty in Base Currency -> Qty in Quote Currency
                    val converted = current.convertedQtyInQuoteCurrency
                        .round(2, RoundingMode.DOWN)
                    // qtyModeVO() gives the order mode for the other unit; it is written in the
                    // same updateVO as the converted amount, so the two change together.
                    val newOrderMode = model.vo.orderModeVO.qtyModeVO()
                    // The analytics event is sent before the VO update, while current still
                    // describes the old mode.
                    model.analyticsHelper.sendEvent(AnalyticsEvent.OrderFormUnitSwitchClick, mapOf(
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        AnalyticsEventParam.Symbol to symbol,
                        AnalyticsEventParam.ButtonText to current.instrumentVO.baseCurrency
                    ))
                    val newInputAmount = inputAmount.applyNumberIfNotEmpty(converted)
                    model.updateVO { it.copy(
                        inputAmount = newInputAmount,
                        orderModeVO = newOrderMode
                    ) }
                }
                is BuyQtyInQuoteCurrencySpotOrderVO -> {
                    // Buy Qty in Quote Currency -> Qty in Base Currency
                    val converted = current.convertedQtyInBaseCurrency
                        .round(current.instrumentVO.qtyPrecision, RoundingMode.UP)
                    // Same order as the base branch: new mode first, then analytics, then one
                    // updateVO carrying both the amount and the mode.
                    val newOrderMode = model.vo.orderModeVO.qtyModeVO()
                    model.analyticsHelper.sendEvent(AnalyticsEvent.OrderFormUnitSwitchClick, mapOf(
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        AnalyticsEventParam.Symbol to symbol,
                        AnalyticsEventParam.ButtonText to current.instrumentVO.quoteCurrency
                    ))
                    val newInputAmount = inputAmount.applyNumberIfNotEmpty(converted)
                    model.updateVO { it.copy(
                        inputAmount = newInputAmount,
                        orderModeVO = newOrderMode
                    ) }
                }
                is SellQtyInBaseCurrencySpotOrderVO -> {
                    // Sell Qty in Base Currency -> Qty in Quote Currency
                    val converted = current.convertedQtyInQuoteCurrency
                        .round(2, RoundingMode.DOWN)
                    // Sell side follows the buy side exactly: quote amounts keep 2 digits rounded
                    // DOWN.
                    val newOrderMode = model.vo.orderModeVO.qtyModeVO()
                    model.analyticsHelper.sendEvent(AnalyticsEvent.OrderFormUnitSwitchClick, mapOf(
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        AnalyticsEventParam.Symbol to symbol,
                        AnalyticsEventParam.ButtonText to current.instrumentVO.baseCurrency
                    ))
                    val newInputAmount = inputAmount.applyNumberIfNotEmpty(converted)
                    model.updateVO { it.copy(
                        inputAmount = newInputAmount,
                        orderModeVO = newOrderMode
                    ) }
                }
                is SellQtyInQuoteCurrencySpotOrderVO -> {
                    // Sell Qty in Quote Currency -> Qty in Base Currency
                    val converted = current.convertedQtyInBaseCurrency
                        .round(current.instrumentVO.qtyPrecision, RoundingMode.UP)
                    // Sell side of the quote to base switch, rounded UP to qtyPrecision like the
                    // buy side.
                    val newOrderMode = model.vo.orderModeVO.qtyModeVO()
                    model.analyticsHelper.sendEvent(AnalyticsEvent.OrderFormUnitSwitchClick, mapOf(
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        AnalyticsEventParam.Symbol to symbol,
                        AnalyticsEventParam.ButtonText to current.instrumentVO.quoteCurrency
                    ))
                    val newInputAmount = inputAmount.applyNumberIfNotEmpty(converted)
                    model.updateVO { it.copy(
                        inputAmount = newInputAmount,
                        orderModeVO = newOrderMode
                    ) }
                }
                else -> Unit
            }
        }
    }
}

@Composable
fun AmountInputField(
    modifier: Modifier = Modifier,
    ro: AmountInputFieldRO,
    keyboardState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
    action: AmountInputFieldUserAction,
) {
    // getValue throws NoSuchElementException if keyboardState has no requester for OrderAmount, so
    // that entry must be present before this composes.
    val focusRequester = keyboardState.focusRequesters.getValue(FocusTarget.OrderAmount)
    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so the text field's selection and composition state survive
    // recomposition while the text itself comes from ro.amountInput.
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    // Restarts when isExpanded changes or when keyboardState is not equal to the previous one. A
    // change to focusTarget or isOverlayVisible alone does not restart it; those are only read
    // when it runs.
    LaunchedEffect(
        key1 = bottomSheetState.isExpanded,
        key2 = keyboardState,
    ) {
        // Focus is requested only when all three hold: the sheet is open, the amount field is the
        // chosen target, and no overlay covers it.
        val shouldRequestFocus = bottomSheetState.isExpanded
                && keyboardState.focusTarget == FocusTarget.OrderAmount
                && !keyboardState.isOverlayVisible

        if (shouldRequestFocus) {
            // Requesting focus runs the onFocusChanged handler below, which sets the target again
            // and calls expand on an already expanded sheet.
            focusRequester.requestFocus()
        }
    }
    Row(
        modifier = modifier
            .height(AmountInputFieldHeight),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            PrexDecimalTextField(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(IntrinsicSize.Min)
                    .focusRequester(focusRequester)
                    .onFocusChanged { state ->
                        if (state.isFocused) {
                            // Gaining focus from a tap marks this field as the target and then
                            // opens the sheet. Once isExpanded turns true, the effect above runs
                            // again and, with the target now OrderAmount and no overlay, asks for
                            // focus on this same field.
                            keyboardState.focusTarget = FocusTarget.OrderAmount
                            coroutineScope.launch { bottomSheetState.expand() }
                        }
                    }
                    .orderFormTextFieldNo1(),
                value = ro.amountInput,
                onValueChange = { action.onAmountInputChanged(it) },
                maxFractionPart = ro.maxInputFractionPart,
                state = textFieldValue,
                colors = prexTextFieldColors(cursorColor = PrexTheme.color.neutral5),
                decorationBox = {
                    Default(
                        placeholder = {
                            PrexText(
                                modifier = Modifier
                                    .widthIn(min = 240.dp)
                                    .orderFormTextFieldNo1TextNo1(),
                                text = ro.hint,
                                style = PrexTheme.typeScale.titleStrongS,
                                color = PrexTheme.fdsColor.contentDefaultLevel1,
                            )
                        },
                    )
                }
            )
            // The unit label follows the typed number only when there is text. When the field is
            // empty, the placeholder hint stands in its place.
            if (ro.amountInput.isNotEmpty()) {
                PrexText(
                    modifier = Modifier
                        .padding(top = 6.dp),
                    text = ro.displayShortName,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }
        }
        // singleClickable wraps the whole button, icon and label together, and forwards the click
        // to onModeSwitchButtonClicked.
        ModeSwitchButton(
            modifier = Modifier
                .fillMaxHeight()
                .singleClickable(onClick = { action.onModeSwitchButtonClicked() }),
            text = ro.modeSwitchButtonText,
        )
    }
}

/**
 * Icon plus label. amountInputFieldRO fills the label with the unit the switch leads to: quote
 * currency while entering in base, displayShortName while entering in quote.
 */
@Composable
private fun ModeSwitchButton(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        PrexIcon(
            modifier = Modifier
                .size(20.dp),
            resId = R.drawable.arrows_right_left_icon,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        PrexText(
            modifier = Modifier
                .tabOrderFormSizeExchange(),
            text = text,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}

/**
 * Quote modes show the amount with 2 fraction digits, use quoteCurrency as the suffix, take a
 * fixed hint and allow 2 typed fraction digits. Base modes use qtyPrecision for both the display
 * and the input limit, use displayShortName as the suffix and fill it into the hint. For example,
 * with qtyPrecision 4 the field accepts at most 4 fraction digits. Buy and sell of the same unit
 * build identical values, and any other VO type yields AmountInputFieldRO.empty.
 */
fun SpotOrderControllerVO.amountInputFieldRO(): AmountInputFieldRO = when(val controllerVO = this.value) {
    is BuyQtyInQuoteCurrencySpotOrderVO -> AmountInputFieldRO(
        amountInput = controllerVO.inputAmountVO.text { it.toString(2, useComma = false) },
        displayShortName = controllerVO.instrumentVO.quoteCurrency,
        hint = ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Input_mode_spot_usdt),
        maxInputFractionPart = 2,
        modeSwitchButtonText = controllerVO.instrumentVO.displayShortName,
    )
    is BuyQtyInBaseCurrencySpotOrderVO -> AmountInputFieldRO(
        amountInput = controllerVO.inputAmountVO.text { it.toString(controllerVO.instrumentVO.qtyPrecision, useComma = false) },
        displayShortName = controllerVO.instrumentVO.displayShortName,
        hint = ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Input_mode_spot_symbol, controllerVO.instrumentVO.displayShortName),
        maxInputFractionPart = controllerVO.instrumentVO.qtyPrecision,
        modeSwitchButtonText = controllerVO.instrumentVO.quoteCurrency,
    )
    is SellQtyInQuoteCurrencySpotOrderVO -> AmountInputFieldRO(
        amountInput = controllerVO.inputAmountVO.text { it.toString(2, useComma = false) },
        displayShortName = controllerVO.instrumentVO.quoteCurrency,
        hint = ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Input_mode_spot_usdt),
        maxInputFractionPart = 2,
        modeSwitchButtonText = controllerVO.instrumentVO.displayShortName,
    )
    is SellQtyInBaseCurrencySpotOrderVO -> AmountInputFieldRO(
        amountInput = controllerVO.inputAmountVO.text { it.toString(controllerVO.instrumentVO.qtyPrecision, useComma = false) },
        displayShortName = controllerVO.instrumentVO.displayShortName,
        hint = ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Input_mode_spot_symbol, controllerVO.instrumentVO.displayShortName),
        maxInputFractionPart = controllerVO.instrumentVO.qtyPrecision,
        modeSwitchButtonText = controllerVO.instrumentVO.quoteCurrency,
    )
    else -> AmountInputFieldRO.empty
}
