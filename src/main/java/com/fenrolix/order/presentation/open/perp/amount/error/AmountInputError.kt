/*
 * Turns a perpetual order's validation errors into one inline message under the amount field, and
 * renders that message. amountInputErrorRO checks which order variant the controller holds
 * (margin, quote-currency quantity or base-currency quantity) and hands it to that variant's
 * contentRO. contentRO picks the highest-priority error using displayOrder and formats a localized
 * text for it. AmountInputError fades Content in while an error exists. Content shows the text, a
 * manage-position entry and max-input chips, and opens the add-funds sheet when the error becomes
 * one of the zero-available kinds. rememberAmountInputErrorUserAction builds the callbacks, which
 * send analytics, dispatch to the PerpOrderModel and forward the sheet actions.
 */
package com.fenrolix.order.presentation.open.perp.amount.error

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

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.domain.open.ChangeBottomSheetTabAction
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderErrorVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderErrorVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderErrorVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.addFunds.AddFundsSheet
import com.fenrolix.order.presentation.addFunds.rememberPerpAddFundsSheetUserAction
import com.fenrolix.order.presentation.form.orderFormTextFieldBelowMessage
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.util.PrexLog

/**
 * Any order variant other than the three listed maps to AmountInputErrorRO.empty, so no error is
 * shown for it.
 */
fun PerpetualOrderControllerVO.amountInputErrorRO(): AmountInputErrorRO {
    // Binding value to a local lets each branch smart-cast it to the matched subtype before
    // calling that subtype's contentRO.
    return when (val value = value) {
        is MarginOrderVO -> AmountInputErrorRO(value.contentRO())
        is QtyInQuoteCurrencyOrderVO -> AmountInputErrorRO(value.contentRO())
        is QtyInBaseCurrencyOrderVO -> AmountInputErrorRO(value.contentRO())
        else -> AmountInputErrorRO.empty
    }
}

private fun MarginOrderVO.contentRO(): AmountInputErrorContentRO {
    // Only one error is shown, the one with the lowest displayOrder. minByOrNull keeps the first
    // of equal ranks, so with [MoreThanMaxMargin (3), LessThanMinMargin (2)] the min-margin error
    // wins. An empty list returns empty content.
    val error: PerpetualOrderErrorVO = errors.minByOrNull { it.displayOrder() } ?: return AmountInputErrorContentRO.empty

    val displayShortName = instrumentVO.displayShortName
    val quoteCurrency = instrumentVO.quoteCurrency
    // ZeroAvailableMargin keeps an empty text but still sets the error, so the block stays visible
    // and the add-funds sheet can open. A chosen error with no branch here returns empty content
    // instead.
    val text = when (error) {
        is PerpetualOrderErrorVO.MaxPositionCountReached -> {
            val currentPositionCount = error.orderCount
            val maxPositionCount = error.maxOrderCount
            ResourceProvider.getString(
                R.string.Trade_r250401_Max_positions_reached_error,
                displayShortName,
                currentPositionCount.toString(),
                maxPositionCount.toString(),
            )
        }
        is PerpetualOrderErrorVO.AmountIsNotValid -> {
            ResourceProvider.getString(
                R.string.Trade_r250401_Enter_margin_error,
            )
        }
        is MarginOrderErrorVO.ZeroAvailableMargin -> {
            ""
        }
        is MarginOrderErrorVO.LessThanMinMargin -> {
            // The amount is rounded with the minOrderAmount rule. The quote currency is appended
            // after the localized sentence, separated by a space, rather than passed into the
            // string.
            val minMarginAmount =
                error.marginMinInQuoteCurrency.toUsdtAmountString(PrexRoundingType.minOrderAmount)
            "${
                ResourceProvider.getString(
                    R.string.Trade_r250401_Min_order_size_error,
                    minMarginAmount
                )
            } $quoteCurrency"
        }
        is MarginOrderErrorVO.MoreThanAvailableMargin -> {
            ResourceProvider.getString(
                R.string.Trade_r250401_Exceed_fund_error,
            )
        }
        is MarginOrderErrorVO.MoreThanMaxMargin -> {
            // A zero maximum means no margin can be added at all, so the plain limit-reached text
            // is used in place of the exceed-size texts.
            if (error.marginMaxInQuoteCurrency.isZero()) {
                ResourceProvider.getString(
                    R.string.Trade_r250401_Size_limit_reached_error,
                )
            } else {
                // A positive maxLeverage selects the text that offers a solution. A zero or
                // negative value falls back to asking the user to adjust the margin.
                if (error.maxLeverage > PrexNumber.ZERO) {
                    ResourceProvider.getString(
                        R.string.Trade_r250401_Exceed_order_size_with_solution_error,
                    )
                } else {
                    ResourceProvider.getString(
                        R.string.Trade_r250401_Exceed_order_size_adjust_margin_error,
                    )
                }
            }
        }
        else -> return AmountInputErrorContentRO.empty
    }
    // The error is kept next to the text because visibility, the add-funds effect and the chips
    // all key off the error, not the text.
    return AmountInputErrorContentRO(
        error = error,
        text = text,
    )
}

private fun QtyInQuoteCurrencyOrderVO.contentRO(): AmountInputErrorContentRO {
    // This uses the same single-error selection as the margin variant, so ties and the empty case
    // behave the same way.
    val error: PerpetualOrderErrorVO = errors.minByOrNull { it.displayOrder() } ?: return AmountInputErrorContentRO.empty

    val displayShortName = instrumentVO.displayShortName
    val quoteCurrency = instrumentVO.quoteCurrency
    // The branches mirror the margin variant, but the position-size strings are used and
    // MoreThanMaxQty has no leverage check.
    val text = when (error) {
        is PerpetualOrderErrorVO.MaxPositionCountReached -> {
            val currentPositionCount = error.orderCount
            val maxPositionCount = error.maxOrderCount
            ResourceProvider.getString(
                R.string.Trade_r250401_Max_positions_reached_error,
                displayShortName,
                currentPositionCount.toString(),
                maxPositionCount.toString(),
            )
        }
        is PerpetualOrderErrorVO.AmountIsNotValid -> {
            ResourceProvider.getString(
                R.string.Trade_r250401_Enter_position_size_error,
            )
        }
        is QtyInQuoteCurrencyOrderErrorVO.ZeroAvailableQty -> {
            ""
        }
        is QtyInQuoteCurrencyOrderErrorVO.LessThanMinQty -> {
            // As with the margin minimum, the quote currency is added after the formatted sentence
            // instead of being a format argument.
            val minOrderAmount =
                error.qtyMinInQuoteCurrency.toUsdtAmountString(PrexRoundingType.minOrderAmount)
            "${
                ResourceProvider.getString(
                    R.string.Trade_r250401_Min_position_size_error,
                    minOrderAmount
                )
            } $quoteCurrency"
        }
        is QtyInQuoteCurrencyOrderErrorVO.MoreThanAvailableQty -> {
            ResourceProvider.getString(
                R.string.Trade_r250401_Exceed_position_size_error,
            )
        }
        is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty -> {
            // A zero maximum quote quantity means the size limit is already reached, so no
            // exceed-with-solution text is shown.
            if (error.qtyMaxInQuoteCurrency.isZero()) {
                ResourceProvider.getString(
                    R.string.Trade_r250401_Size_limit_reached_error,
                )
            } else {
                ResourceProvider.getString(
                    R.string.Trade_r250401_Exceed_position_size_with_solution_error,
                )
            }
        }
        else -> return AmountInputErrorContentRO.empty
    }
    return AmountInputErrorContentRO(
        error = error,
        text = text,
    )
}

private fun QtyInBaseCurrencyOrderVO.contentRO(): AmountInputErrorContentRO {
    // This is the same selection as the other variants. This variant reads no quote currency,
    // because its amounts are in the instrument's base unit.
    val error: PerpetualOrderErrorVO = errors.minByOrNull { it.displayOrder() } ?: return AmountInputErrorContentRO.empty

    val displayShortName = instrumentVO.displayShortName
    // The min-quantity branch passes the instrument short name as a format argument instead of
    // appending a currency.
    val text = when (error) {
        is PerpetualOrderErrorVO.MaxPositionCountReached -> {
            val currentPositionCount = error.orderCount
            val maxPositionCount = error.maxOrderCount
            ResourceProvider.getString(
                R.string.Trade_r250401_Max_positions_reached_error,
                displayShortName,
                currentPositionCount.toString(),
                maxPositionCount.toString(),
            )
        }
        is PerpetualOrderErrorVO.AmountIsNotValid -> {
            ResourceProvider.getString(
                R.string.Trade_r250401_Enter_quantity_error,
            )
        }
        is QtyInBaseCurrencyOrderErrorVO.ZeroAvailableQty -> {
            ""
        }
        is QtyInBaseCurrencyOrderErrorVO.LessThanMinQty -> {
            // The base quantity is formatted with its own toString, using minOrderAmount rounding
            // and comma grouping, not the USDT amount formatter.
            val minOrderAmount =
                error.qtyMinInBaseCurrency.toString(
                    roundingMode = PrexRoundingType.minOrderAmount,
                    useComma = true,
                )
            ResourceProvider.getString(
                R.string.Trade_r250401_Min_quantity_error,
                minOrderAmount,
                displayShortName,
            )
        }
        is QtyInBaseCurrencyOrderErrorVO.MoreThanAvailableQty -> {
            ResourceProvider.getString(
                R.string.Trade_r250401_Exceed_quantity_error,
            )
        }
        is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty -> {
            // The buffered maximum is the value tested here, so a buffered value of zero gives the
            // limit-reached text.
            if (error.qtyMaxInBaseCurrencyBuffered.isZero()) {
                ResourceProvider.getString(
                    R.string.Trade_r250401_Size_limit_reached_error,
                )
            } else {
                ResourceProvider.getString(
                    R.string.Trade_r250401_Exceed_quantity_with_solution_error,
                )
            }
        }
        else -> return AmountInputErrorContentRO.empty
    }
    return AmountInputErrorContentRO(
        error = error,
        text = text,
    )
}

// Lower values take precedence when several errors are present.
private fun PerpetualOrderErrorVO.displayOrder(): Int {
    // The position-count limit ranks first, so it hides every amount error while it is present.
    if (this is PerpetualOrderErrorVO.MaxPositionCountReached) return 0
    if (this is PerpetualOrderErrorVO.AmountIsNotValid) return 1
    // Zero-available, below-minimum and above-available errors share rank 2, so among them the
    // first one in the errors list is shown.
    if (this is QtyInQuoteCurrencyOrderErrorVO.ZeroAvailableQty) return 2
    if (this is MarginOrderErrorVO.ZeroAvailableMargin) return 2
    if (this is QtyInBaseCurrencyOrderErrorVO.ZeroAvailableQty) return 2
    if (this is MarginOrderErrorVO.LessThanMinMargin) return 2
    if (this is QtyInQuoteCurrencyOrderErrorVO.LessThanMinQty) return 2
    if (this is QtyInBaseCurrencyOrderErrorVO.LessThanMinQty) return 2
    if (this is MarginOrderErrorVO.MoreThanAvailableMargin) return 2
    if (this is QtyInQuoteCurrencyOrderErrorVO.MoreThanAvailableQty) return 2
    if (this is QtyInBaseCurrencyOrderErrorVO.MoreThanAvailableQty) return 2
    if (this is MarginOrderErrorVO.MoreThanMaxMargin) return 3
    if (this is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty) return 3
    if (this is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty) return 3
    // Unranked errors are chosen only when no ranked error exists, and contentRO's else branch
    // then returns empty content.
    return Int.MAX_VALUE
}

/**
 * The caller's modifier goes to Content, while the animated wrapper always fills the width.
 */
@Composable
fun AmountInputError(
    modifier: Modifier = Modifier,
    ro: AmountInputErrorRO,
    userAction: AmountInputErrorUserAction,
) {
    // Visibility depends on the error and not the text, so zero-available errors show the block
    // even though their text is empty.
    val visible = ro.contentRO.error != null
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxWidth(),
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            Content(
                modifier = modifier,
                ro = ro.contentRO,
                action = userAction,
            )
        },
    )
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: AmountInputErrorContentRO,
    action: AmountInputErrorUserAction,
) {
    val sheetController = LocalSheetController.current
    // The sheet opens only for the three zero-available errors, compared with ==. Other errors
    // only run the log inside the effect.
    AmountInputErrorEffect(ro.error) { error ->
        if (
            error == MarginOrderErrorVO.ZeroAvailableMargin
            || error == QtyInQuoteCurrencyOrderErrorVO.ZeroAvailableQty
            || error == QtyInBaseCurrencyOrderErrorVO.ZeroAvailableQty
        ) {
            // Dismissing the sheet is forwarded to the add-funds action, so the model sees every
            // close, including those not started from inside the sheet.
            sheetController.openSheet(
                CommonBottomSheet,
                onDismiss = {
                    action.addFundsSheetUserAction.onSheetDismissed()
                },
            ) {
                // The same add-funds action object handles actions inside the sheet and its
                // dismissal.
                AddFundsSheet(
                    Modifier,
                    true,
                    userAction = action.addFundsSheetUserAction,
                )
            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // maxLines is unbounded so that long localized messages wrap and are never cut off.
        PrexText(
            modifier = Modifier.orderFormTextFieldBelowMessage(),
            text = ro.text,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentStateNegative,
            maxLines = Int.MAX_VALUE,
        )
        // The whole content is passed to ManagePosition, and its click is routed to
        // onClickManagePosition.
        ManagePosition(
            modifier = Modifier.fillMaxWidth(),
            ro = ro,
            function = { action.onClickManagePosition() },
        )
        // The chips get the selected error, which may be null while the block is fading out.
        MaxInputErrorChips(
            modifier = Modifier.fillMaxWidth(),
            vo = ro.error,
            action = action.maxInputErrorChipsUserAction,
        )
    }
}

@Composable
private fun AmountInputErrorEffect(
    error: PerpetualOrderErrorVO?,
    onError: (PerpetualOrderErrorVO) -> Unit,
) {
    // The effect restarts only when the error changes by equality. An equal error arriving again
    // does not reopen the sheet.
    LaunchedEffect(error) {
        // Every launch is logged, including one with a null error, which otherwise does nothing.
        PrexLog.d(
            tag = "OrderForm",
            message = error.toString(),
            null,
            "AmountInputErrorEffect.LaunchedEffect",
        )
        if (error != null) {
            onError(error)
        }
    }
}

@Composable
fun rememberAmountInputErrorUserAction(
    model: PerpOrderModel,
): AmountInputErrorUserAction {
    // The add-funds action is created before the remember block and is one of its keys, so a new
    // action rebuilds the object.
    val addFundsSheetUserAction = rememberPerpAddFundsSheetUserAction(model = model)
    // This chips action is read on each composition, but it is not a remember key. The object
    // keeps the value captured when it was last rebuilt.
    val maxInputErrorChipsUserAction = model.maxInputErrorChipsUserAction()
    // The action object is rebuilt only when the model or the add-funds action changes.
    return remember(
        model,
        addFundsSheetUserAction,
    ) {
        object : AmountInputErrorUserAction {
            override fun onClickManagePosition() {
                // The symbol is read from model.vo when the click happens, so it reflects the
                // instrument at that moment.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.ManagePositionsClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol
                    )
                )
                // After the analytics event is sent, this dispatch switches the order bottom sheet
                // to the Positions tab.
                model.dispatch(
                    ChangeBottomSheetTabAction(
                        OrderVO.BottomSheet(
                            type = OrderVO.BottomSheetType.Positions,
                        )
                    )
                )
            }

            override val maxInputErrorChipsUserAction = maxInputErrorChipsUserAction
            override val addFundsSheetUserAction = addFundsSheetUserAction
        }
    }
}
