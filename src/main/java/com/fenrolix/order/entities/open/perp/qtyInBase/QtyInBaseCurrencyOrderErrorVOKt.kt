/*
 * Validates a base-currency quantity order in two stages: a pre-order pass that adds the
 * zero-available case to the common errors, and an execute pass that builds on it with amount,
 * minimum, maximum and available-quantity checks. Each pass returns a mutable set, so equal errors
 * collapse and callers may add more.
 */
package com.fenrolix.order.entities.open.perp.qtyInBase

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.checkCommonErrors
import com.fenrolix.order.entities.open.perp.base.hasValidAmountInput
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.inputIsLessThan
import com.fenrolix.order.entities.open.perp.base.inputIsMoreThan
import com.fenrolix.order.entities.open.perp.base.inputIsMoreThanAtLeast

fun QtyInBaseCurrencyOrderVO.checkErrorsWhenBeforeOrder(): MutableSet<PerpetualOrderErrorVO> {
    val set = checkCommonErrors()
    if (isZeroAvailableQty())
        set.add(QtyInBaseCurrencyOrderErrorVO.ZeroAvailableQty)
    return set
}

fun QtyInBaseCurrencyOrderVO.checkErrorsOnExecuteOrder(
    side: OrderSide,
): MutableSet<PerpetualOrderErrorVO> {
    // Starting from the pre-order set means a zero available quantity is reported on execute too.
    val set = checkErrorsWhenBeforeOrder()

    // Both limits depend on the side, so a buy and a sell can give different maximums.
    val maxPositionSizeInBaseCurrency = qtyMaxPositionSizeInBaseCurrency(side)
    val maxInBaseCurrency = qtyMaxInBaseCurrencyEstimated(side)

    // check valid amount input
    if (!hasValidAmountInput)
        // Later checks still run after this, so several errors can come back together.
        set.add(PerpetualOrderErrorVO.AmountIsNotValid)

    // check min order size
    if (inputIsLessThan(qtyMinInBaseCurrency)) {
        set.add(QtyInBaseCurrencyOrderErrorVO.LessThanMinQty(qtyMinInBaseCurrency = qtyMinInBaseCurrency))
    }

    // check against the estimated max qty & max position size
    if (inputIsMoreThanAtLeast(
            maxInBaseCurrency, maxPositionSizeInBaseCurrency,
        )
    ) {
        // the smaller max, buffered to 99% and rounded to the qty precision
        val maxOrderSize = PrexNumber.min(
            maxInBaseCurrency, maxPositionSizeInBaseCurrency,
        )
            .mul(0.99.toPrexNumber())
            .round(instrumentVO.qtyPrecision, PrexRoundingType.amount)

        // Example: limits of 10.5 and 12 give 10.5 × 0.99 = 10.395 before rounding to the quantity
        // precision.
        set.add(
            QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty(
                qtyMaxInBaseCurrencyBuffered = maxOrderSize,
                orderSide = side,
                displayShortName = instrumentVO.displayShortName,
            )
        )
    }
    // check available qty
    if (inputIsMoreThan(qtyAvailableInBaseCurrency)) {
        // Independent of the maximum check, so one input can raise both errors.
        set.add(QtyInBaseCurrencyOrderErrorVO.MoreThanAvailableQty(qtyAvailableInBaseCurrency = qtyAvailableInBaseCurrency))
    }
    return set
}

/**
 * Needs an entered amount, zero availability and a nonzero trade price, so an empty form or
 * unknown price never shows this error.
 */
private fun QtyInBaseCurrencyOrderVO.isZeroAvailableQty(): Boolean {
    return !inputAmountVO.isEmpty()
            && qtyAvailableInBaseCurrency.isZero()
            && priceConfigVO.tradePrice.isNotZero()
}
