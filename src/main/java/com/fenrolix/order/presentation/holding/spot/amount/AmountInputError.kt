/*
 * Turns the current spot order's validation errors into the one message shown under the amount
 * field, and renders that message with a fade animation. The public mapper switches on the four
 * order variants (buy or sell, amount in quote or base currency). Each private mapper picks the
 * highest-priority error by displayOrder and builds a localized string with the limit and its
 * unit. AmountInputError shows its content only while an error is present, and a keyed effect
 * opens the add-funds sheet for the buy-side zero-balance errors.
 * rememberAmountInputErrorUserAction builds the action object from a SpotOrderModel, wiring the
 * add-funds actions and a manage-positions handler.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.domain.open.ChangeBottomSheetTabAction
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.presentation.addFunds.AddFundsSheet
import com.fenrolix.order.presentation.addFunds.AddFundsSheetUserAction
import com.fenrolix.order.presentation.addFunds.rememberSpotAddFundsSheetUserAction
import com.fenrolix.order.presentation.form.orderFormTextFieldBelowMessage
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel
import com.fenrolix.util.PrexLog

import com.android.fenrolix.core.presentation.R

/**
 * Any controller value that is not one of the four handled order types falls back to
 * AmountInputErrorRO.empty, so unknown order kinds never produce a message.
 */
fun SpotOrderControllerVO.amountInputErrorRO(): AmountInputErrorRO {
    return when (val vo = value) {
        is BuyQtyInQuoteCurrencySpotOrderVO -> AmountInputErrorRO(vo.amountInputErrorRO())
        is BuyQtyInBaseCurrencySpotOrderVO -> AmountInputErrorRO(vo.amountInputErrorRO())
        is SellQtyInQuoteCurrencySpotOrderVO -> AmountInputErrorRO(vo.amountInputErrorRO())
        is SellQtyInBaseCurrencySpotOrderVO -> AmountInputErrorRO(vo.amountInputErrorRO())
        else -> AmountInputErrorRO.empty
    }
}

private fun BuyQtyInQuoteCurrencySpotOrderVO.amountInputErrorRO(): AmountInputErrorContentRO {
    // minByOrNull returns null for an empty error list, which reaches the else branch and yields
    // the empty content. Ties go to the earliest element, so with [MoreThanAvailableQty,
    // LessThanMinQty] (both rank 1) the first is shown. With [MoreThanMaxQty, LessThanMinQty]
    // (ranks 2 and 1) LessThanMinQty wins.
    val error = errors
        .minByOrNull(SpotOrderErrorVO::displayOrder)
    // Quote-denominated limits are formatted with toUsdtAmountString and labelled with this quote
    // currency.
    val quoteCurrency = instrumentVO.quoteCurrency

    // Any error that has no branch here, including one of another variant's types, maps to empty
    // content rather than to a partial message.
    return when (error) {
        is SpotOrderErrorVO.AmountIsNotValid -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(R.string.Trade_r250401_Missing_value_error)
        )

        is BuyQtyInQuoteCurrencySpotOrderErrorVO.ZeroAvailableQty -> AmountInputErrorContentRO(
            error = error,
            text = "" // MEMO: 에러 메시지 표시하지 않는다.
        )

        is BuyQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Min_order_amount_error,
                error.qtyMinInQuoteCurrency.toUsdtAmountString(),
                quoteCurrency
            )
        )

        is BuyQtyInQuoteCurrencySpotOrderErrorVO.MoreThanMaxQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Max_buy_amount_error,
                error.qtyMaxInQuoteCurrency.toUsdtAmountString(),
                quoteCurrency
            )
        )

        is BuyQtyInQuoteCurrencySpotOrderErrorVO.MoreThanAvailableQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(R.string.Recurring_buy_r250401_Amount_exceeds_available_asset)
        )

        else -> AmountInputErrorContentRO.empty
    }
}

private fun BuyQtyInBaseCurrencySpotOrderVO.amountInputErrorRO(): AmountInputErrorContentRO {
    val error = errors
        .minByOrNull(SpotOrderErrorVO::displayOrder)
    // The base-currency variants label limits with the instrument's short display name and print
    // them with plain toString, unlike the quote variants' USDT formatting.
    val baseSymbol = instrumentVO.displayShortName

    return when (error) {
        is SpotOrderErrorVO.AmountIsNotValid -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(R.string.Trade_r250401_Missing_quantity_error)
        )

        is BuyQtyInBaseCurrencySpotOrderErrorVO.ZeroAvailableQty -> AmountInputErrorContentRO(
            error = error,
            text = "" // MEMO: 에러 메시지 표시하지 않는다.
        )

        is BuyQtyInBaseCurrencySpotOrderErrorVO.LessThanMinQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Min_order_amount_error,
                error.qtyMinInBaseCurrency.toString(),
                baseSymbol
            )
        )

        is BuyQtyInBaseCurrencySpotOrderErrorVO.MoreThanMaxQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Max_buy_amount_error,
                error.qtyMaxInBaseCurrency.toString(),
                baseSymbol
            )
        )

        is BuyQtyInBaseCurrencySpotOrderErrorVO.MoreThanAvailableQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(R.string.Recurring_buy_r250401_Amount_exceeds_available_asset)
        )

        else -> AmountInputErrorContentRO.empty
    }
}

/**
 * Mirrors the buy-in-quote mapper, except that ZeroAvailableQty gets a visible balance-zero
 * message and the maximum uses the sell-side string.
 */
private fun SellQtyInQuoteCurrencySpotOrderVO.amountInputErrorRO(): AmountInputErrorContentRO {
    val error = errors
        .minByOrNull(SpotOrderErrorVO::displayOrder)
    val quoteCurrency = instrumentVO.quoteCurrency

    return when (error) {
        is SpotOrderErrorVO.AmountIsNotValid -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(R.string.Trade_r250401_Missing_value_error)
        )

        is SellQtyInQuoteCurrencySpotOrderErrorVO.ZeroAvailableQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Balance_zero_action_required_error,
                this@amountInputErrorRO.instrumentVO.baseCurrency.orEmpty()
            )
        )

        is SellQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Min_order_amount_error,
                error.qtyMinInQuoteCurrency.toUsdtAmountString(),
                quoteCurrency
            )
        )

        is SellQtyInQuoteCurrencySpotOrderErrorVO.MoreThanMaxQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Max_sell_amount_error,
                error.qtyMaxInQuoteCurrency.toUsdtAmountString(),
                quoteCurrency
            )
        )

        is SellQtyInQuoteCurrencySpotOrderErrorVO.MoreThanAvailableQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(R.string.Recurring_buy_r250401_Amount_exceeds_available_asset)
        )

        else -> AmountInputErrorContentRO.empty
    }
}

/**
 * Same structure as the buy-in-base mapper, with the balance-zero message for ZeroAvailableQty and
 * the sell-side maximum string.
 */
private fun SellQtyInBaseCurrencySpotOrderVO.amountInputErrorRO(): AmountInputErrorContentRO {
    val error = errors
        .minByOrNull(SpotOrderErrorVO::displayOrder)
    val baseSymbol = instrumentVO.displayShortName

    return when (error) {
        is SpotOrderErrorVO.AmountIsNotValid -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(R.string.Trade_r250401_Missing_quantity_error)
        )

        is SellQtyInBaseCurrencySpotOrderErrorVO.ZeroAvailableQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Balance_zero_action_required_error,
                this@amountInputErrorRO.instrumentVO.baseCurrency.orEmpty()
            )
        )

        is SellQtyInBaseCurrencySpotOrderErrorVO.LessThanMinQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Min_order_amount_error,
                error.qtyMinInBaseCurrency.toString(),
                baseSymbol
            )
        )

        is SellQtyInBaseCurrencySpotOrderErrorVO.MoreThanMaxQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(
                R.string.Trade_r250401_Max_sell_amount_error,
                error.qtyMaxInBaseCurrency.toString(),
                baseSymbol
            )
        )

        is SellQtyInBaseCurrencySpotOrderErrorVO.MoreThanAvailableQty -> AmountInputErrorContentRO(
            error = error,
            text = ResourceProvider.getString(R.string.Recurring_buy_r250401_Amount_exceeds_available_asset)
        )

        else -> AmountInputErrorContentRO.empty
    }
}

// Lower values take precedence when several errors are present.
private val SpotOrderErrorVO.displayOrder: Int
    get() = when (this) {
        is SpotOrderErrorVO.AmountIsNotValid -> 0
        is BuyQtyInQuoteCurrencySpotOrderErrorVO.ZeroAvailableQty -> 1
        is BuyQtyInBaseCurrencySpotOrderErrorVO.ZeroAvailableQty -> 1
        is SellQtyInQuoteCurrencySpotOrderErrorVO.ZeroAvailableQty -> 1
        is SellQtyInBaseCurrencySpotOrderErrorVO.ZeroAvailableQty -> 1
        is BuyQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty -> 1
        is BuyQtyInBaseCurrencySpotOrderErrorVO.LessThanMinQty -> 1
        is SellQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty -> 1
        is SellQtyInBaseCurrencySpotOrderErrorVO.LessThanMinQty -> 1
        is BuyQtyInQuoteCurrencySpotOrderErrorVO.MoreThanAvailableQty -> 1
        is BuyQtyInBaseCurrencySpotOrderErrorVO.MoreThanAvailableQty -> 1
        is SellQtyInQuoteCurrencySpotOrderErrorVO.MoreThanAvailableQty -> 1
        is SellQtyInBaseCurrencySpotOrderErrorVO.MoreThanAvailableQty -> 1
        is BuyQtyInQuoteCurrencySpotOrderErrorVO.MoreThanMaxQty -> 2
        is BuyQtyInBaseCurrencySpotOrderErrorVO.MoreThanMaxQty -> 2
        is SellQtyInQuoteCurrencySpotOrderErrorVO.MoreThanMaxQty -> 2
        is SellQtyInBaseCurrencySpotOrderErrorVO.MoreThanMaxQty -> 2
        else -> Int.MAX_VALUE
    }

/**
 * The caller's modifier is applied to the inner column, while the animated wrapper always fills
 * the full width.
 */
@Composable
fun AmountInputError(
    modifier: Modifier = Modifier,
    ro: AmountInputErrorRO,
    userAction: AmountInputErrorUserAction,
) {
    // Visibility depends on the error, not the text, so an error with blank text still shows an
    // empty message row and still drives the effect.
    val isVisible = ro.contentRO.error != null

    AnimatedVisibility(
        modifier = Modifier.fillMaxWidth(),
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ContentWithAddFundsSheet(
            modifier = modifier,
            ro = ro.contentRO,
            action = userAction
        )
    }
}

@Composable
private fun ContentWithAddFundsSheet(
    modifier: Modifier = Modifier,
    ro: AmountInputErrorContentRO,
    action: AmountInputErrorUserAction,
) {
    val sheetController = LocalSheetController.current

    // Keyed on the sheet controller and the action, so the same lambda is reused across
    // recompositions and rebuilt only when either of them changes.
    val onError = remember(sheetController, action) {
        { error: SpotOrderErrorVO ->
            when (error) {
                // Only these two buy-side zero-balance errors open the sheet; they are matched by
                // equality as constants. Every other error, sell-side zero balance included, does
                // nothing here.
                BuyQtyInQuoteCurrencySpotOrderErrorVO.ZeroAvailableQty,
                BuyQtyInBaseCurrencySpotOrderErrorVO.ZeroAvailableQty -> {
                    sheetController.openSheet(
                        CommonBottomSheet,
                        {
                            // The dismiss callback is forwarded to the add-funds action so the
                            // model can react when the user closes the sheet.
                            action.addFundsSheetUserAction.onSheetDismissed()
                        },
                    ) {
                        // The sheet is opened in its zero-funds mode and shares the same action
                        // object as the dismiss callback.
                        AddFundsSheet(
                            hasZeroAvailableFunds = true,
                            userAction = action.addFundsSheetUserAction,
                        )
                    }
                }

                else -> {
                    // noop
                }
            }
        }
    }

    // Runs alongside the text rendering, so the sheet can open while the message fades in.
    AmountInputErrorEffect(
        error = ro.error,
        onError = onError,
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = ro.text,
            modifier = Modifier.orderFormTextFieldBelowMessage(),
            color = PrexTheme.fdsColor.contentStateNegative,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

@Composable
private fun AmountInputErrorEffect(
    error: SpotOrderErrorVO?,
    onError: (SpotOrderErrorVO) -> Unit,
) {
    // The effect restarts only when the error value changes. A zero-balance error that stays
    // unchanged across recompositions opens the sheet once. Clearing it to null and getting it
    // back opens the sheet again.
    LaunchedEffect(error) {
        // Logs every change, including the change to null, which prints as "null".
        PrexLog.d(
            tag = "OrderForm",
            message = error.toString(),
            logId = "AmountInputErrorEffect.LaunchedEffect"
        )
        // A null error means the field is valid again, so only logging happens.
        if (error != null) {
            onError(error)
        }
    }
}

@Composable
fun rememberAmountInputErrorUserAction(
    model: SpotOrderModel
): AmountInputErrorUserAction {
    // Built from the same model, so the add-funds sheet and the manage-positions action act on one
    // order state.
    val addFundsSheetUserAction = rememberSpotAddFundsSheetUserAction(model)

    // Keyed on the model and the add-funds action, so the object stays stable for Compose and is
    // recreated only when one of them changes.
    return remember(model, addFundsSheetUserAction) {
        object : AmountInputErrorUserAction {
            override val addFundsSheetUserAction: AddFundsSheetUserAction =
                addFundsSheetUserAction

            override fun onClickManagePosition() {
                // Read at click time from the model's current value, so the symbol matches the
                // instrument shown when the user taps, not the one present at composition.
                val symbol = model.vo.value.instrumentVO.symbol

                // The analytics event is sent before the tab change is dispatched, carrying the
                // instrument symbol as its only parameter.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.ManagePositionsClick,
                    params = mapOf(AnalyticsEventParam.Symbol to symbol)
                )

                // Switches the order screen's bottom sheet to the Positions tab through the
                // model's dispatch.
                model.dispatch(
                    action = ChangeBottomSheetTabAction(
                        OrderVO.BottomSheet(OrderVO.BottomSheetType.Positions)
                    )
                )
            }
        }
    }
}
