/*
 * Handles edits to the perpetual order amount field and switches between amount modes, converting
 * the typed amount so it carries over. Each handler reads the current order state from the model,
 * builds a new input value, and writes it back with updateVO on a copy of the state. On a switch,
 * a margin-mode order moves to the mode from qtyModeVO(), and either quantity mode moves to the
 * mode from marginModeVO(). An analytics unit click is sent before the state is replaced.
 */
package com.fenrolix.order.presentation.open.perp.amount

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.order.entities.common.applyNumberIfNotEmpty
import com.fenrolix.order.entities.common.applyString
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderCurrency
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.qtyModeVO
import com.fenrolix.order.entities.open.perp.base.marginModeVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

import java.math.RoundingMode

internal class AmountInputFieldUserActionImpl(private val model: PerpOrderModel): AmountInputFieldUserAction {
    override fun onAmountInputChanged(input: String) {
        val voBuffer = model.vo.value.inputAmountVO.applyString(input)
        model.updateVO {
            copy(inputAmount = voBuffer)
        }
    }

    override fun onModeSwitchButtonClicked() {
        // This is read before any update, so the conversion starts from the input as it was when
        // the button was clicked.
        val tmpInput = model.vo.inputAmount
        val value = model.vo.value
        // If the state matches none of the three types, the click changes nothing and sends no
        // analytics event.
        when {
            value is MarginOrderVO -> {

                // ORDER_SIDE_INVALID is passed as the side for the estimate. The base quantity is
                // rounded half-up to the instrument's quantity precision, and the quote quantity
                // to two decimals, so 12.345 becomes 12.35.
                val qtyInBaseCurrency = value.qtyInBaseCurrencyEstimated(OrderSide.ORDER_SIDE_INVALID).round(value.instrumentVO.qtyPrecision, RoundingMode.HALF_UP)
                val qtyInQuoteCurrency = value.qtyInQuoteCurrency.round(2, RoundingMode.HALF_UP)

                val targetOrderVO = model.vo.orderModeVO.qtyModeVO()
                // The analytics unit follows the target mode's currency
                val unitName = when (targetOrderVO.currency) {
                    PerpetualOrderCurrency.BaseCurrency -> value.instrumentVO.displayShortName
                    PerpetualOrderCurrency.QuoteCurrency -> value.instrumentVO.quoteCurrency
                }
                model.sendOrderFormUnitClick(orderMode = targetOrderVO, unit = unitName)
                // The converted amount follows the current mode's currency
                val newTmpInputAmount = when (model.vo.orderModeVO.currency) {
                    PerpetualOrderCurrency.BaseCurrency -> tmpInput.applyNumberIfNotEmpty(value = qtyInBaseCurrency)
                    PerpetualOrderCurrency.QuoteCurrency -> tmpInput.applyNumberIfNotEmpty(value = qtyInQuoteCurrency)
                }
                // The input and the mode are replaced in one update so the stored amount and its
                // mode are changed together.
                model.updateVO {
                    copy(inputAmount = newTmpInputAmount, orderModeVO = targetOrderVO)
                }
            }

            // Both quantity branches convert to an estimated quote-currency margin and report the
            // quote currency as the unit. They differ only in how the margin estimate is obtained.
            value is QtyInBaseCurrencyOrderVO -> {
                val qtyInBaseCurrencyVO = value as QtyInBaseCurrencyOrderVO
                // Unlike the margin branch, this value is not rounded before it is applied.
                val marginInQuoteCurrency = qtyInBaseCurrencyVO.marginInQuoteCurrencyEstimated(OrderSide.ORDER_SIDE_INVALID)
                val targetOrderVO = model.vo.orderModeVO.marginModeVO()
                model.sendOrderFormUnitClick(orderMode = targetOrderVO, unit = value.instrumentVO.quoteCurrency)
                val newTmpInputAmount = tmpInput.applyNumberIfNotEmpty(value = marginInQuoteCurrency)
                model.updateVO {
                    copy(inputAmount = newTmpInputAmount, orderModeVO = targetOrderVO)
                }
            }
            value is QtyInQuoteCurrencyOrderVO -> {
                val qtyInQuoteCurrencyVO = value as QtyInQuoteCurrencyOrderVO
                val marginInQuoteCurrency = qtyInQuoteCurrencyVO.marginInQuoteCurrencyEstimated
                val targetOrderVO = model.vo.orderModeVO.marginModeVO()
                model.sendOrderFormUnitClick(orderMode = targetOrderVO, unit = value.instrumentVO.quoteCurrency)
                val newTmpInputAmount = tmpInput.applyNumberIfNotEmpty(value = marginInQuoteCurrency)
                model.updateVO {
                    copy(inputAmount = newTmpInputAmount, orderModeVO = targetOrderVO)
                }
            }
        }

    }

}
