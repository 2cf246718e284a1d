/*
 * Validates a quote-currency perpetual order in two stages. checkErrorsWhenBeforeOrder adds
 * quantity errors on top of the common perpetual checks, and checkErrorsOnExecuteOrder extends
 * that result with checks that need the chosen order side. Both return one mutable set, so an
 * equal error appears only once.
 */
package com.fenrolix.order.entities.open.perp.qtyInQuote

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.checkCommonErrors
import com.fenrolix.order.entities.open.perp.base.hasValidAmountInput
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.inputIsLessThan
import com.fenrolix.order.entities.open.perp.base.inputIsMoreThan
import com.fenrolix.order.entities.open.perp.base.inputIsMoreThanAtLeast
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderVO

fun QtyInQuoteCurrencyOrderVO.checkErrorsWhenBeforeOrder(): MutableSet<PerpetualOrderErrorVO> {

    val vo = this as PerpetualOrderVO
    val errorSet = vo.checkCommonErrors()

    if (isZeroAvailableQty()) {
        errorSet += QtyInQuoteCurrencyOrderErrorVO.ZeroAvailableQty
    }

    if (vo.inputIsLessThan(qtyMinInQuoteCurrency)) {
        errorSet += QtyInQuoteCurrencyOrderErrorVO.LessThanMinQty(
            qtyMinInQuoteCurrency = qtyMinInQuoteCurrency,
        )
    }

    // The side-free max check is skipped while a position or pending order exists; the
    // execute-time check below still applies a cap.
    if (vo.inputIsMoreThan(qtyMaxInQuoteCurrency) && !orderConfigVO.hasPositionOrPendingOrder) {
        errorSet += QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty(
            quoteCurrencyName = vo.instrumentVO.quoteCurrency,
            qtyMaxInQuoteCurrency = qtyMaxInQuoteCurrency,
            orderSide = OrderSide.ORDER_SIDE_INVALID,
        )
    }
    if (vo.inputIsMoreThan(qtyAvailableInQuoteCurrency)) {
        errorSet += QtyInQuoteCurrencyOrderErrorVO.MoreThanAvailableQty(
            qtyAvailableInQuoteCurrency = qtyAvailableInQuoteCurrency,
        )
    }

    return errorSet
}


fun QtyInQuoteCurrencyOrderVO.checkErrorsOnExecuteOrder(orderSide: OrderSide): MutableSet<PerpetualOrderErrorVO> {
    // Starts from the pre-order set, so every pre-order error is also reported at execution.
    val errorSet = checkErrorsWhenBeforeOrder()
    val qtyMaxPositionSizeInQuoteCurrency = qtyMaxPositionSizeInQuoteCurrency(orderSide = orderSide)

    val vo = this as PerpetualOrderVO

    if (vo.hasValidAmountInput.not()) {
        errorSet += PerpetualOrderErrorVO.AmountIsNotValid
    }
    // The reported limit is the smaller of the general cap and the side-specific position cap,
    // e.g. caps 500 and 300 report 300.
    if (vo.inputIsMoreThanAtLeast(qtyMaxInQuoteCurrency, qtyMaxPositionSizeInQuoteCurrency)) {
        errorSet += QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty(
            quoteCurrencyName = vo.instrumentVO.quoteCurrency,
            qtyMaxInQuoteCurrency = minOf(qtyMaxInQuoteCurrency, qtyMaxPositionSizeInQuoteCurrency),
            orderSide = orderSide,
        )
    }

    return errorSet
}


/**
 * True only when something has been typed and the available quantity is zero, so an empty field
 * never raises this error.
 */
private fun QtyInQuoteCurrencyOrderVO.isZeroAvailableQty(): Boolean {
    return inputAmountVO.isEmpty().not() && qtyAvailableInQuoteCurrency.isZero()
}
