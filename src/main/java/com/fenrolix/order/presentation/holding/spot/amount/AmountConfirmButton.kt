/*
 * Builds the confirm button for a spot amount form from the current order state, draws it in the
 * order side's colours, and handles its click. amountConfirmButtonGroupRO turns a
 * SpotOrderControllerVO into a ConfirmButtonRO that carries the label, the side and an enabled
 * flag derived from the order's errors. AmountConfirmButton renders that RO through ConfirmButton.
 * Clicks go to the action built by rememberAmountConfirmButtonGroupUserAction. On click it closes
 * the keyboard, validates, and then either writes the errors back into the model or sends an
 * analytics event and moves the VO into a preview state.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.analytics.analyticsViewShowingCondition
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.priceConfigVO
import com.fenrolix.order.entities.open.spot.base.SpotBuySellType
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.base.checkErrorsWhenClickConfirmButton
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.base.orderSide
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderPreviewVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.form.state.closeKeyboard
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel
import com.fenrolix.order.entities.open.spot.base.analyticsType as spotAnalyticsType

/**
 * Fixed height applied to the button's modifier in AmountConfirmButton, added on top of whatever
 * modifier the caller passes.
 */
private val ConfirmButtonHeight = 46.dp

/**
 * Chooses the button by the price config's order type: market and stop-market each get a populated
 * button, and every other order type gets AmountConfirmButtonGroupRO.empty.
 */
internal fun SpotOrderControllerVO.amountConfirmButtonGroupRO(): AmountConfirmButtonGroupRO {
    return when (this.priceConfigVO.orderType) {
        OrderTypeDto.ORDER_TYPE_MARKET -> this.value.marketOrderButtonRO()
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> this.value.triggerOrderButtonRO()
        else -> AmountConfirmButtonGroupRO.empty
    }
}

/**
 * The label is the fee-preview string formatted with the instrument's base currency, with orEmpty
 * used when that currency is null. The button is enabled unless buttonDisabled finds a blocking
 * error.
 */
private fun SpotOrderVO.marketOrderButtonRO(): AmountConfirmButtonGroupRO {
    with(this) {
        return AmountConfirmButtonGroupRO(
            buttonRO = ConfirmButtonRO(
                spotOrderType = this.buySellType,
                buttonText = ResourceProvider.getString(R.string.Trade_r250401_Preview_symbol_order_fee_button, this.instrumentVO.baseCurrency.orEmpty()),
                enabled = buttonDisabled(this.errors).not(),
            )
        )
    }
}

/**
 * Produces the same label and the same enabled rule as marketOrderButtonRO, for stop-market
 * orders.
 */
private fun SpotOrderVO.triggerOrderButtonRO(): AmountConfirmButtonGroupRO {
    with(this) {
        return AmountConfirmButtonGroupRO(
            buttonRO = ConfirmButtonRO(
                spotOrderType = this.buySellType,
                buttonText = ResourceProvider.getString(R.string.Trade_r250401_Preview_symbol_order_fee_button, this.instrumentVO.baseCurrency.orEmpty()),
                enabled = buttonDisabled(this.errors).not(),
            )
        )
    }
}

/**
 * Returns true when any current error is one of the listed min, max and available quantity errors,
 * across all four buy/sell and quote/base order variants. Errors outside this list leave the
 * button enabled, and they are caught only by the validation that runs on click. For example,
 * errors of [BuyQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty] give true, so enabled is false;
 * an empty collection gives false, so the button stays enabled.
 */
private fun buttonDisabled(errors: Collection<SpotOrderErrorVO>): Boolean {
    val errorDisableButton = listOf(
        BuyQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty::class,
        BuyQtyInBaseCurrencySpotOrderErrorVO.LessThanMinQty::class,

        SellQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty::class,
        SellQtyInBaseCurrencySpotOrderErrorVO.LessThanMinQty::class,

        BuyQtyInQuoteCurrencySpotOrderErrorVO.MoreThanMaxQty::class,
        BuyQtyInBaseCurrencySpotOrderErrorVO.MoreThanMaxQty::class,
        SellQtyInQuoteCurrencySpotOrderErrorVO.MoreThanMaxQty::class,
        SellQtyInBaseCurrencySpotOrderErrorVO.MoreThanMaxQty::class,

        BuyQtyInQuoteCurrencySpotOrderErrorVO.MoreThanAvailableQty::class,
        BuyQtyInBaseCurrencySpotOrderErrorVO.MoreThanAvailableQty::class,
        SellQtyInQuoteCurrencySpotOrderErrorVO.MoreThanAvailableQty::class,
        SellQtyInBaseCurrencySpotOrderErrorVO.MoreThanAvailableQty::class,
    )
    // The match compares exact runtime classes, so an error whose class is not literally in the
    // list does not disable the button.
    return errors.any { it::class in errorDisableButton }
}

@Composable
internal fun AmountConfirmButton(
    modifier: Modifier = Modifier,
    ro: AmountConfirmButtonGroupRO,
    action: AmountConfirmButtonGroupUserAction
) {
    with(ro) {
        // The caller's modifier gets the fixed height, and the click handler is wrapped with
        // singleClickable before it reaches the Button.
        ConfirmButton(
            modifier = modifier.height(ConfirmButtonHeight),
            ro = buttonRO,
            onClick = singleClickable(action::onOrderButtonClicked),
        ) {
            // The text colour follows the side: the static light label on buy and the static dark
            // label on sell, matching the accent backgrounds from containerColor.
            Text(
                text = it.buttonText,
                style = PrexTheme.typeScale.textStrongM,
                color = it.spotOrderType.let {
                    when (it) {
                        SpotBuySellType.BUY -> PrexTheme.fdsColor.staticLightLabelPrimary
                        SpotBuySellType.SELL -> PrexTheme.fdsColor.staticDarkLabelPrimary
                    }
                },
            )
        }
    }
}

@Composable
private fun ConfirmButton(
    modifier: Modifier = Modifier,
    ro: ConfirmButtonRO,
    onClick: () -> Unit,
    content: @Composable ColumnScope.(ConfirmButtonRO) -> Unit
) {
    // The disabled container colour is set to the same side colour, so a disabled button keeps its
    // buy or sell background. Because enabled is false, the Button does not deliver clicks.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = ro.enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ro.containerColor(),
            disabledContainerColor = ro.containerColor(),
        )
    ) {
        // Stacks the caller's content top-down and centres it horizontally inside the button.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content(ro)
        }
    }
}

/**
 * Background accent per side: the buy accent for BUY and the sell accent for SELL. The when has no
 * else, so a new SpotBuySellType value would have to be handled here.
 */
@Composable
private fun ConfirmButtonRO.containerColor(): Color {
    return when (this.spotOrderType) {
        SpotBuySellType.BUY -> PrexTheme.fdsColor.bgAccentBuy
        SpotBuySellType.SELL -> PrexTheme.fdsColor.bgAccentSell
    }
}

@Composable
internal fun rememberAmountConfirmButtonGroupUserAction(
    model: SpotOrderModel,
    keyboardState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
): AmountConfirmButtonGroupUserAction {
    // The action object is recreated only when model changes. keyboardState and bottomSheetState
    // are used as they were captured at that time.
    return remember(model) {
        object : AmountConfirmButtonGroupUserAction {
            override fun onOrderButtonClicked() {
                // Runs before validation, so the keyboard closes even when errors stop the click.
                keyboardState.closeKeyboard()

                // Validation runs on the latest VO. If there are errors, they are written into the
                // VO and the method returns, so no analytics event is sent and no preview is
                // opened.
                val errors = model.vo.value.checkErrorsWhenClickConfirmButton()
                if (errors.isNotEmpty()) {
                    model.updateVO { it.copy(errors) }
                    return
                }

                with(model.vo.value) {
                    val symbol = this.instrumentVO.symbol
                    val isExpanded = bottomSheetState.isExpanded
                    // The chart counts as showing exactly when the bottom sheet is not expanded.
                    val isChartShowing = bottomSheetState.isExpanded.not()
                    val isKeyboardShowing = keyboardState.lastKeyboardWasShowing
                    val orderType = model.vo.priceConfigVO.orderType
                    // Resolves to the order's quote-currency amount, reported as AmountUSDT. It is
                    // the typed value for the quote-input variants and the converted value for the
                    // base-input variants. Any other SpotOrderVO type gives null.
                    val amountIntegerPartString: PrexNumber? = when (this) {
                        is BuyQtyInQuoteCurrencySpotOrderVO -> this.inputQtyInQuoteCurrency
                        is BuyQtyInBaseCurrencySpotOrderVO -> this.convertedQtyInQuoteCurrency
                        is SellQtyInQuoteCurrencySpotOrderVO -> this.inputQtyInQuoteCurrency
                        is SellQtyInBaseCurrencySpotOrderVO -> this.convertedQtyInQuoteCurrency
                        else -> null
                    }
                    // Resolves to the base-currency amount, reported as Amount, mirroring the
                    // previous selection: converted for the quote-input variants and typed for the
                    // base-input variants.
                    val amountFractionPartString: PrexNumber? = when (this) {
                        is BuyQtyInQuoteCurrencySpotOrderVO -> this.convertedQtyInBaseCurrency
                        is BuyQtyInBaseCurrencySpotOrderVO -> this.inputQtyInBaseCurrency
                        is SellQtyInQuoteCurrencySpotOrderVO -> this.convertedQtyInBaseCurrency
                        is SellQtyInBaseCurrencySpotOrderVO -> this.inputQtyInBaseCurrency
                        else -> null
                    }

                    // The event carries the layout state, order type, side, both amounts and the
                    // trade price from the price config, with reduce-only always false for spot.
                    model.analyticsHelper.sendEvent(
                        AnalyticsEvent.OrderFormOrderClick,
                        mapOf(
                            AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                            AnalyticsEventParam.Symbol to symbol,
                            AnalyticsEventParam.ChartShow to isChartShowing.analyticsViewShowingCondition(),
                            AnalyticsEventParam.KeyboardShow to isKeyboardShowing.analyticsViewShowingCondition(),
                            AnalyticsEventParam.IsExpanded to isExpanded,
                            AnalyticsEventParam.OrderType to orderType.analyticsType(),
                            AnalyticsEventParam.Side to this.buySellType.spotAnalyticsType(),
                            AnalyticsEventParam.Amount to amountFractionPartString,
                            AnalyticsEventParam.AmountUSDT to amountIntegerPartString,
                            AnalyticsEventParam.EventLocation to "trade_page",
                            AnalyticsEventParam.ReviewPrice to model.vo.priceConfigVO.tradePrice.analyticsDoubleNumber(),
                            AnalyticsEventParam.IsReduceOnly to false,
                        )
                    )
                }
                // Runs only after validation has passed. It replaces the VO state with a preview
                // built from the order side that matches the current buy/sell type, reading
                // model.vo.value again at this point.
                model.updateVO {
                    it.copy(SpotOrderPreviewVO(model.vo.value.buySellType.orderSide()))
                }
            }
        }
    }
}
