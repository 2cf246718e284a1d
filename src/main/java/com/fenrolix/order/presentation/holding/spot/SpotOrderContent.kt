/*
 * Builds the spot-order entry screen and its confirm panel from one SpotOrderControllerVO, and
 * turns user taps and typing into updates on a SpotOrderModel. spotOrderContentRO maps the
 * controller into a single render object that both SpotOrderContent and SpotOrderConfirmPanel
 * read, so the input area and the panel below it always show the same snapshot.
 * rememberSpotOrderContentUserAction gathers the child actions and adds handlers that compute new
 * price or amount inputs, send analytics and then write the result back through model.updateVO.
 * Nothing on screen is changed directly: the next recomposition picks up the model's new value
 * through spotOrderContentRO.
 */
package com.fenrolix.order.presentation.holding.spot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.common.applyString
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.priceConfigVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.base.isConfigValid
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.presentation.addFunds.AddFundsButton
import com.fenrolix.order.presentation.addFunds.addFundsButtonRO
import com.fenrolix.order.presentation.addFunds.rememberSpotAddFundsButtonUserAction
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.holding.spot.amount.AmountConfirmButton
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputError
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputField
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputGuide
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputShortcut
import com.fenrolix.order.presentation.holding.spot.amount.amountConfirmButtonGroupRO
import com.fenrolix.order.presentation.holding.spot.amount.amountInputErrorRO
import com.fenrolix.order.presentation.holding.spot.amount.amountInputFieldRO
import com.fenrolix.order.presentation.holding.spot.amount.amountInputGuideRO
import com.fenrolix.order.presentation.holding.spot.amount.amountInputShortcutRO
import com.fenrolix.order.presentation.holding.spot.amount.rememberAmountConfirmButtonGroupUserAction
import com.fenrolix.order.presentation.holding.spot.amount.rememberAmountInputErrorUserAction
import com.fenrolix.order.presentation.holding.spot.amount.rememberAmountInputFieldUserAction
import com.fenrolix.order.presentation.holding.spot.price.PriceConfirmButton
import com.fenrolix.order.presentation.holding.spot.price.PriceInputField
import com.fenrolix.order.presentation.holding.spot.price.PriceInputShortcut
import com.fenrolix.order.presentation.holding.spot.price.priceConfirmButtonRO
import com.fenrolix.order.presentation.holding.spot.price.priceInputFieldRO
import com.fenrolix.order.presentation.holding.spot.price.priceInputShortcutRO

/**
 * Every child render object is derived from the same receiver, so one call produces a consistent
 * set for a single recomposition.
 */
fun SpotOrderControllerVO.spotOrderContentRO(): SpotOrderContentRO {
    // The placeholder is shown exactly when the instrument config is not valid, so inputs stay
    // masked until config data arrives.
    return SpotOrderContentRO(
        showPlaceholder = !value.isConfigValid,
        orderType = priceConfigVO.orderType,
        priceInputFieldRO = priceInputFieldRO(),
        priceInputShortcutRO = priceInputShortcutRO(),
        priceConfirmButtonRO = priceConfirmButtonRO(),
        amountInputFieldRO = amountInputFieldRO(),
        amountInputErrorRO = amountInputErrorRO(),
        amountInputGuideRO = amountInputGuideRO(),
        amountInputShortcutRO = amountInputShortcutRO(),
        amountConfirmButtonGroupRO = amountConfirmButtonGroupRO(),
        addFundsButtonRO = addFundsButtonRO(),
    )
}

/**
 * Lays out the price field above the amount field, with the guide and error overlays under the
 * amount field; the keyboard and bottom-sheet states are handed to both fields so they can react
 * to focus and sheet position.
 */
@Composable
fun SpotOrderContent(
    modifier: Modifier = Modifier,
    ro: SpotOrderContentRO,
    state: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
    action: SpotOrderContentUserAction,
) {

    // The placeholder modifier sits on the outer column, so it covers the price field and the
    // whole amount block together.
    Column(
        modifier = modifier
            .prexPlaceholder(ro.showPlaceholder),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each typed change goes straight to onPriceInputChanged, which replaces the model's price
        // input.
        PriceInputField(
            ro = ro.priceInputFieldRO,
            keyboardState = state,
            bottomSheetState = bottomSheetState,
            onInputChanged = {
                action.onPriceInputChanged(it)
            },
            modifier = Modifier.fillMaxWidth()
        )

        // The amount block has its own horizontal padding, which the price field above does not
        // get.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            AmountInputField(
                ro = ro.amountInputFieldRO,
                keyboardState = state,
                bottomSheetState = bottomSheetState,
                action = action.amountInputFieldUserAction,
                modifier = Modifier.fillMaxWidth()
            )
            // The guide and error are stacked in the same Box at the top start, so the error,
            // drawn second, lies over the guide where they overlap; the opaque neutral5
            // backgrounds keep the lower one from showing through.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The flag passed here is true whenever the error render object carries a non-null
                // error, so the guide can adjust while the error overlay is visible.
                AmountInputGuide(
                    guide = ro.amountInputGuideRO,
                    isFavoriteAmountPickerShown = ro.amountInputErrorRO.contentRO.error != null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = PrexTheme.color.neutral5),
                )
                AmountInputError(
                    ro = ro.amountInputErrorRO,
                    userAction = action.amountInputErrorUserAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = PrexTheme.color.neutral5),
                )
            }
        }
    }
}

/**
 * Shows the controls under the inputs, chosen by order type and, for stop-market orders, by which
 * field holds focus.
 */
@Composable
fun SpotOrderConfirmPanel(
    modifier: Modifier = Modifier,
    ro: SpotOrderContentRO,
    state: KeyboardAnimationState,
    action: SpotOrderContentUserAction,
) {
    Column(
        modifier = modifier
            .prexPlaceholder(ro.showPlaceholder),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // Only market and stop-market orders get a panel; any other order type renders an empty
        // column.
        when (ro.orderType) {
            // Market orders have no price to confirm here, so only the amount shortcuts and amount
            // confirm button are shown.
            OrderTypeDto.ORDER_TYPE_MARKET -> {
                MarketOrderFocusedConfirmPanel(ro, action)
            }

            OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
                // Stop-market orders switch panels with focus: the amount panel while the amount
                // field is focused, the price shortcuts and price confirm button for any other
                // focus target, including none.
                when (state.focusTarget) {
                    FocusTarget.OrderAmount -> {
                        MarketOrderFocusedConfirmPanel(ro, action)
                    }

                    else -> {
                        // Tapping a shortcut passes its ratio to onPriceInputShortcutClicked,
                        // which derives a price and writes it into the model.
                        PriceInputShortcut(
                            ro = ro.priceInputShortcutRO,
                            onShortcutClicked = {
                                action.onPriceInputShortcutClicked(it)
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Gets the keyboard state so the button can act on the current focus; it
                        // receives no user action from this panel.
                        PriceConfirmButton(
                            ro = ro.priceConfirmButtonRO,
                            state = state,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
            else -> {
                /* Do nothing */
            }
        }

    }
}

/**
 * Extends ColumnScope so it can be called from the panel's Column and add its rows with the
 * parent's 12.dp spacing.
 */
@Composable
private fun ColumnScope.MarketOrderFocusedConfirmPanel(
    ro: SpotOrderContentRO,
    action: SpotOrderContentUserAction
) {
    // The shortcut row and the add-funds button share one Box at the top start; the button, drawn
    // second, lies over the shortcuts where they overlap, with opaque backgrounds hiding the layer
    // beneath.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        AmountInputShortcut(
            ro = ro.amountInputShortcutRO,
            onShortcutClicked = {
                action.onAmountInputShortcutClicked(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(color = PrexTheme.color.neutral5),
        )
        AddFundsButton(
            ro = ro.addFundsButtonRO,
            userAction = action.addFundsButtonUserAction,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = PrexTheme.color.neutral5),
        )
    }
    // Sits below the overlay Box as a separate row of the parent column.
    AmountConfirmButton(
        ro = ro.amountConfirmButtonGroupRO,
        action = action.amountConfirmButtonGroupUserAction,
        modifier = Modifier.fillMaxWidth()
    )

}

/**
 * Builds the screen's action object; the child actions are remembered first so that their identity
 * can serve as keys for the outer remember below.
 */
@Composable
fun rememberSpotOrderContentUserAction(
    model: SpotOrderModel,
    state: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
): SpotOrderContentUserAction {
    val amountInputErrorAction = rememberAmountInputErrorUserAction(model)
    val amountInputFieldAction = rememberAmountInputFieldUserAction(model)
    // The only child action that needs the keyboard and bottom-sheet states, so a change to either
    // reaches the outer object through this key.
    val amountConfirmButtonGroupAction =
        rememberAmountConfirmButtonGroupUserAction(model, state, bottomSheetState)
    val addFundsButtonAction = rememberSpotAddFundsButtonUserAction(model)

    // The object is rebuilt only when the model or a child action changes, which keeps the same
    // instance, and so stable lambdas, across recompositions.
    return remember(
        model,
        amountInputErrorAction,
        amountInputFieldAction,
        amountConfirmButtonGroupAction,
        addFundsButtonAction
    ) {
        // Every handler reads model.vo.value when it runs, not when the object is built, so it
        // always sees the latest order state.
        object : SpotOrderContentUserAction {
            override fun onPriceInputChanged(str: String) {
                // The new input value is computed from the current value before updateVO is
                // called, and the lambda then only swaps it in through copy.
                val updatedPriceInputVO = model.vo.value.inputAmountVO.applyString(str)
                model.updateVO {
                    it.copy(inputPrice = updatedPriceInputVO)
                }
            }
            /**
             * The ratio arrives as a percent, for example 5f for five percent.
             */
            override fun onPriceInputShortcutClicked(ratio: Float) {
                // Converts the percent to a fraction: 5f becomes 5.0 / 100.0 = 0.05.
                val percentage = ratio.toDouble() / 100.0
                val midPrice = percentage.toPrexNumber()
                // The fraction goes to the price config, which turns it into a price based on the
                // mid price.
                val priceFromMidPrice = model.vo.priceConfigVO.priceFromMidPrice(midPrice)
                val updatedPriceInputVO = model.vo.value.inputAmountVO.applyNumber(
                    value = priceFromMidPrice,
                )
                // The event records the raw ratio under the trigger_price percentage type,
                // together with the current symbol, before the model is changed.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.SelectPercentageClick,
                    params = mapOf(
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
                        AnalyticsEventParam.Percentage to ratio,
                        AnalyticsEventParam.PercentageType to "trigger_price",
                        AnalyticsEventParam.EventLocation to "trade_page"
                    )
                )
                model.updateVO {
                    it.copy(
                        inputPrice = updatedPriceInputVO,
                    )
                }
            }
            override val amountInputErrorUserAction = amountInputErrorAction
            /**
             * Fills the amount field with a share of the maximum quantity for the current order
             * variant; the ratio stays a percent and is not turned into a fraction here.
             */
            override fun onAmountInputShortcutClicked(ratio: Float) {
                val percentage = ratio.toDouble().toPrexNumber()
                // The analytics event is sent before the amount is worked out, so it fires even
                // when the order variant matches none of the branches below.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.SelectPercentageClick,
                    params = mapOf(
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
                        AnalyticsEventParam.Percentage to percentage,
                        AnalyticsEventParam.PercentageType to "order_amount",
                        AnalyticsEventParam.EventLocation to "trade_page"
                    )
                )
                // The branch depends on order side and on the currency the quantity is entered in;
                // there is no else branch, so any other variant leaves the amount unchanged.
                when (val vo = model.vo.value) {
                    is BuyQtyInQuoteCurrencySpotOrderVO -> {
                        // Quote-currency buys take the percent of the quote cap, rounded to 2
                        // decimals: a cap of 250 at 25 gives 250 / 100 * 25 = 62.5, shown as
                        // 62.50.
                        val amount = vo.qtyCapInQuoteCurrency
                            .div(PrexNumber.HUNDRED)
                            .mul(percentage)
                            .round(
                                decimals = 2,
                                roundingMode = PrexRoundingType.amount
                            )
                        // The rounded number is written through the existing amount input, so that
                        // input's own formatting rules apply to it.
                        val updatedAmountInputVO =
                            vo.inputAmountVO.applyNumber(value = amount)
                        model.updateVO {
                            it.copy(
                                inputAmount = updatedAmountInputVO,
                            )
                        }
                    }

                    is BuyQtyInBaseCurrencySpotOrderVO -> {
                        // Base-currency buys use the base cap and round to the instrument's
                        // quantity precision: a cap of 1.2345 at 50 with precision 3 gives
                        // 0.61725, rounded to three decimals under the amount rounding mode.
                        val amount = vo.qtyCapInBaseCurrency
                            .div(PrexNumber.HUNDRED)
                            .mul(percentage)
                            .round(
                                decimals = vo.instrumentVO.qtyPrecision,
                                roundingMode = PrexRoundingType.amount
                            )
                        val updatedAmountInputVO =
                            vo.inputAmountVO.applyNumber(value = amount)
                        model.updateVO {
                            it.copy(
                                inputAmount = updatedAmountInputVO,
                            )
                        }
                    }

                    is SellQtyInBaseCurrencySpotOrderVO -> {
                        // Base-currency sells follow the same formula as base-currency buys,
                        // reading the base cap from the sell variant.
                        val amount = vo.qtyCapInBaseCurrency
                            .div(PrexNumber.HUNDRED)
                            .mul(percentage)
                            .round(
                                decimals = vo.instrumentVO.qtyPrecision,
                                roundingMode = PrexRoundingType.amount
                            )
                        val updatedAmountInputVO =
                            vo.inputAmountVO.applyNumber(value = amount)
                        model.updateVO {
                            it.copy(
                                inputAmount = updatedAmountInputVO,
                            )
                        }
                    }

                    is SellQtyInQuoteCurrencySpotOrderVO -> {
                        // Quote-currency sells, like quote-currency buys, always round to 2
                        // decimals, whatever the instrument's quantity precision.
                        val amount = vo.qtyCapInQuoteCurrency
                            .div(PrexNumber.HUNDRED)
                            .mul(percentage)
                            .round(
                                decimals = 2,
                                roundingMode = PrexRoundingType.amount
                            )
                        val updatedAmountInputVO =
                            vo.inputAmountVO.applyNumber(value = amount)
                        model.updateVO {
                            it.copy(
                                inputAmount = updatedAmountInputVO,
                            )
                        }
                    }

                }
            }
            /**
             * The child actions are returned unchanged, so the amount field, its confirm buttons
             * and the add-funds button keep their own handlers.
             */
            override val amountInputFieldUserAction = amountInputFieldAction
            override val amountConfirmButtonGroupUserAction = amountConfirmButtonGroupAction
            override val addFundsButtonUserAction = addFundsButtonAction
        }
    }
}
