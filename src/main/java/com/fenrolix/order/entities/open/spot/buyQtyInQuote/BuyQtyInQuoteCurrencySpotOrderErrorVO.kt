/*
 * Validates a buy order whose amount is typed in quote currency and gathers every rule it breaks
 * into one mutable set. checkErrors starts from the shared spot-order checks and adds
 * zero-balance, minimum, maximum and available-balance errors, while checkAllErrors adds an
 * input-validity error on top of that result.
 */
package com.fenrolix.order.entities.open.spot.buyQtyInQuote

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.base.checkCommonErrors
import com.fenrolix.order.entities.open.spot.base.hasValidAmountInput
import com.fenrolix.order.entities.open.spot.base.inputIsLessThan
import com.fenrolix.order.entities.open.spot.base.inputIsMoreThan

/**
 * Each error that carries a number holds the limit it was checked against, so the message can
 * quote it.
 */
sealed interface BuyQtyInQuoteCurrencySpotOrderErrorVO : SpotOrderErrorVO {
    data class LessThanMinQty(val qtyMinInQuoteCurrency: PrexNumber) : SpotOrderErrorVO
    data class MoreThanMaxQty(val qtyMaxInQuoteCurrency: PrexNumber) : SpotOrderErrorVO
    data class MoreThanAvailableQty(val qtyAvailableInQuoteCurrency: PrexNumber) : SpotOrderErrorVO
    data object ZeroAvailableQty : SpotOrderErrorVO
}

/**
 * Inside the with block the receiver is typed as SpotOrderVO, so the order's own limit properties
 * are reached through this@checkErrors. The checks are independent, so one input can collect
 * several errors at once.
 */
fun BuyQtyInQuoteCurrencySpotOrderVO.checkErrors(): MutableSet<SpotOrderErrorVO> = with(this as SpotOrderVO) {
    val errors = checkCommonErrors()
    if (isZeroAvailableQty()) errors.add(BuyQtyInQuoteCurrencySpotOrderErrorVO.ZeroAvailableQty)
    if (inputIsLessThan(this@checkErrors.qtyMinInQuoteCurrency)) errors.add(BuyQtyInQuoteCurrencySpotOrderErrorVO.LessThanMinQty(this@checkErrors.qtyMinInQuoteCurrency))
    if (inputIsMoreThan(this@checkErrors.qtyMaxInQuoteCurrency)) errors.add(BuyQtyInQuoteCurrencySpotOrderErrorVO.MoreThanMaxQty(this@checkErrors.qtyMaxInQuoteCurrency))
    if (inputIsMoreThan(this@checkErrors.qtyAvailableInQuoteCurrency)) errors.add(
        BuyQtyInQuoteCurrencySpotOrderErrorVO.MoreThanAvailableQty(
            this@checkErrors.qtyAvailableInQuoteCurrency
        )
    )
    return@with errors
}

fun BuyQtyInQuoteCurrencySpotOrderVO.checkAllErrors(): MutableSet<SpotOrderErrorVO> {
    val errors = checkErrors()
    if (hasValidAmountInput.not()) errors.add(SpotOrderErrorVO.AmountIsNotValid)
    return errors
}

/**
 * Only raises the error once something has been typed, so an empty field with a zero balance shows
 * no error.
 */
private fun BuyQtyInQuoteCurrencySpotOrderVO.isZeroAvailableQty(): Boolean = inputAmountVO.isEmpty().not() && qtyAvailableInQuoteCurrency.isZero
