/*
 * Validates a base-currency buy order by starting from the shared spot checks and adding this
 * order type's quantity rules. All failures collect in one set, so several can be reported
 * together.
 */
package com.fenrolix.order.entities.open.spot.buyQtyInBase

import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.checkCommonErrors
import com.fenrolix.order.entities.open.spot.base.hasValidAmountInput
import com.fenrolix.order.entities.open.spot.base.inputIsLessThan
import com.fenrolix.order.entities.open.spot.base.inputIsMoreThan

fun BuyQtyInBaseCurrencySpotOrderVO.checkErrors(): MutableSet<SpotOrderErrorVO> {
    return checkCommonErrors().apply {
        if (isZeroAvailableQty()) {
            add(BuyQtyInBaseCurrencySpotOrderErrorVO.ZeroAvailableQty)
        }

        if (inputIsLessThan(qtyMinInBaseCurrency)) {
            add(BuyQtyInBaseCurrencySpotOrderErrorVO.LessThanMinQty(qtyMinInBaseCurrency))
        }

        if (inputIsMoreThan(qtyMaxInBaseCurrency)) {
            add(BuyQtyInBaseCurrencySpotOrderErrorVO.MoreThanMaxQty(qtyMaxInBaseCurrency))
        }

        if (inputIsMoreThan(qtyAvailableInBaseCurrency)) {
            add(BuyQtyInBaseCurrencySpotOrderErrorVO.MoreThanAvailableQty(qtyAvailableInBaseCurrency))
        }
    }
}

/**
 * Adds the amount-format check to checkErrors; the order's errors property uses only checkErrors,
 * so a caller wanting every check must call this one.
 */
fun BuyQtyInBaseCurrencySpotOrderVO.checkAllErrors(): MutableSet<SpotOrderErrorVO> {
    return checkErrors().apply {
        if (!hasValidAmountInput) {
            add(SpotOrderErrorVO.AmountIsNotValid)
        }
    }
}

private fun BuyQtyInBaseCurrencySpotOrderVO.isZeroAvailableQty(): Boolean {
    // The input must be non-empty, so a form with nothing typed yet does not show the
    // zero-available error.
    return !inputAmountVO.isEmpty() && qtyAvailableInBaseCurrency.isZero()
}
