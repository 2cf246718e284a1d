/*
 * Validates a quote-currency sell order and returns its problems as a set. checkErrors gathers the
 * shared checks, then the zero-balance, minimum, maximum and available-quantity checks;
 * checkAllErrors adds the amount-validity check on top.
 */
package com.fenrolix.order.entities.open.spot.sellQtyInQuote

import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.checkCommonErrors
import com.fenrolix.order.entities.open.spot.base.hasValidAmountInput
import com.fenrolix.order.entities.open.spot.base.inputIsLessThan
import com.fenrolix.order.entities.open.spot.base.inputIsMoreThan

/**
 * True only when something was typed, the available balance converts to zero and the trigger price
 * is valid, so an empty form raises no error.
 */
private fun SellQtyInQuoteCurrencySpotOrderVO.isZeroAvailableQty(): Boolean {
    return (!inputAmountVO.isEmpty() &&
            qtyAvailableInQuoteCurrency.isZero() &&
            priceConfigVO.hasValidTriggerPrice)
}

fun SellQtyInQuoteCurrencySpotOrderVO.checkErrors(): Set<SpotOrderErrorVO> {
    return buildSet {
        addAll(this@checkErrors.checkCommonErrors())

        if (isZeroAvailableQty())
            add(SellQtyInQuoteCurrencySpotOrderErrorVO.ZeroAvailableQty)

        // The checks run independently, so one input can raise several errors at once.
        if (inputIsLessThan(qtyMinInQuoteCurrency)) {
            add(SellQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty(qtyMinInQuoteCurrency = qtyMinInQuoteCurrency))
        }

        if (inputIsMoreThan(qtyMaxInQuoteCurrency)) {
            add(SellQtyInQuoteCurrencySpotOrderErrorVO.MoreThanMaxQty(qtyMaxInQuoteCurrency = qtyMaxInQuoteCurrency))
        }

        if (inputIsMoreThan(qtyAvailableInQuoteCurrency)) {
            add(SellQtyInQuoteCurrencySpotOrderErrorVO.MoreThanAvailableQty(qtyAvailableInQuoteCurrency = qtyAvailableInQuoteCurrency))
        }
    }
}

fun SellQtyInQuoteCurrencySpotOrderVO.checkAllErrors(): Set<SpotOrderErrorVO> {
    return buildSet {
        addAll(checkErrors())
        if (!this@checkAllErrors.hasValidAmountInput)
            add(SpotOrderErrorVO.AmountIsNotValid)
    }
}
