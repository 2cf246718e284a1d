/*
 * Handles a tap on an amount percentage shortcut: it first logs a perpetual-swap analytics event,
 * then scales the current order's cap by the percent and writes the rounded result into the
 * order's input amount through the model. Which cap is used, and how it is rounded, depends on
 * which order form type the model holds at that moment. Other order types are left unchanged.
 */
package com.fenrolix.order.presentation.open.perp.amount

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

internal class AmountInputShortcutUserActionImpl(
    private val model: PerpOrderModel,
) : AmountInputShortcutUserAction {
    override fun onShortcutClicked(percent: Float) {
        // Converted once, so the same PrexNumber is both logged and used in the arithmetic.
        val percentage = percent.toDouble().toPrexNumber()

        model.analyticsHelper.sendEvent(
            event = AnalyticsEvent.SelectPercentageClick,
            params = mapOf(
                AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType(),
                AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
                AnalyticsEventParam.Percentage to percentage,
                AnalyticsEventParam.PercentageType to "order_amount",
                AnalyticsEventParam.EventLocation to "trade_page",
            ),
        )

        // Branches on the live order type; with no else branch, any unmatched type only gets the
        // analytics event.
        when (val orderVO = model.vo.value) {
            is MarginOrderVO -> {
                // Margin mode takes the cap, divides by 100, multiplies by the percent and keeps 2
                // decimals; for example, a cap of 500 at 25 gives 5 × 25 = 125.00.
                val amountToSet = orderVO.marginCapInQuoteCurrency
                    .div(PrexNumber.HUNDRED).mul(percentage)
                    .round(2, PrexRoundingType.amount)
                val newInputAmountVO = orderVO.inputAmountVO.applyNumber(amountToSet)

                model.updateVO { copy(inputAmount = newInputAmountVO) }
            }
            is QtyInBaseCurrencyOrderVO -> {
                // A base-currency quantity uses the instrument's qtyPrecision instead of a fixed 2
                // places; for example, a cap of 0.5 at 25 with precision 3 keeps 0.125.
                val amountToSet = orderVO.qtyCapInBaseCurrency
                    .div(PrexNumber.HUNDRED).mul(percentage)
                    .round(orderVO.instrumentVO.qtyPrecision, PrexRoundingType.amount)
                val newInputAmountVO = orderVO.inputAmountVO.applyNumber(amountToSet)

                model.updateVO { copy(inputAmount = newInputAmountVO) }
            }
            is QtyInQuoteCurrencyOrderVO -> {
                // A quote-currency quantity follows the margin formula, also rounded to 2
                // decimals.
                val amountToSet = orderVO.qtyCapInQuoteCurrency
                    .div(PrexNumber.HUNDRED).mul(percentage)
                    .round(2, PrexRoundingType.amount)
                val newInputAmountVO = orderVO.inputAmountVO.applyNumber(amountToSet)

                model.updateVO { copy(inputAmount = newInputAmountVO) }
            }
        }
    }
}
