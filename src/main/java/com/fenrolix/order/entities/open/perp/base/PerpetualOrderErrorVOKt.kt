/*
 * Validates a perpetual order's inputs and collects the failures as a set of error values.
 * checkCommonErrors gathers the checks shared by order types, while
 * checkErrorsWhenClickConfirmButton hands off to the validator for the concrete order type. The
 * amount helpers count an empty input as failing every comparison, so callers need not test for
 * emptiness first.
 */
package com.fenrolix.order.entities.open.perp.base

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.margin.checkErrorsOnExecuteOrder
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.checkErrorsOnExecuteOrder as checkErrorsOnExecuteOrderBase
import com.fenrolix.order.entities.open.perp.qtyInQuote.checkErrorsOnExecuteOrder as checkErrorsOnExecuteOrderQuote

/**
 * Each check runs independently, so several errors can come back together in one mutable set.
 */
fun PerpetualOrderVO.checkCommonErrors(): MutableSet<PerpetualOrderErrorVO> {
    val errors = mutableSetOf<PerpetualOrderErrorVO>()
    if (priceConfigVOImpl.hasValidTriggerPrice.not()) {
        errors.add(PerpetualOrderErrorVO.TriggerPriceIsNotValid(triggerPrice = priceConfigVO.tradePrice))
    }
    if (dateTimeConfigVOImpl.hasValidTriggerDateTime.not()) {
        errors.add(PerpetualOrderErrorVO.TriggerDateTimeIsNotValid)
    }
    if (isLessThanMinLeverage()) {
        errors.add(PerpetualOrderErrorVO.LessThanMinLeverage(leverageConfigVO.rangeLeverage.start))
    }
    // Counts as reached when the order-count range collapses to a single value, e.g. 3..3; its
    // first value is reported as orderCount and its last as maxOrderCount.
    if (isMaxPositionCountReached()) {
        errors.add(
            PerpetualOrderErrorVO.MaxPositionCountReached(
                orderCount = orderConfigVOImpl.rangeOrderCount.first,
                maxOrderCount = orderConfigVOImpl.rangeOrderCount.last,
            )
        )
    }
    return errors
}

fun PerpetualOrderVO.checkErrorsWhenClickConfirmButton(orderSide: OrderSide): Set<PerpetualOrderErrorVO> {
    // Picks the validator by concrete type; any other implementation yields no errors.
    val errors = when (this) {
        is MarginOrderVO -> checkErrorsOnExecuteOrder(orderSide)
        is QtyInBaseCurrencyOrderVO -> checkErrorsOnExecuteOrderBase(orderSide)
        is QtyInQuoteCurrencyOrderVO -> checkErrorsOnExecuteOrderQuote(orderSide)
        else -> emptySet()
    }
    return errors
}

/**
 * False for an empty input and for a zero or negative amount.
 */
val PerpetualOrderVO.hasValidAmountInput: Boolean
    get() = inputAmountVO.isEmpty().not() && inputAmountVO.number() > PrexNumber.ZERO

fun PerpetualOrderVO.inputIsLessThan(threshold: PrexNumber): Boolean =
    inputAmountVO.isEmpty().not() && inputAmountVO.number() < threshold

fun PerpetualOrderVO.inputIsMoreThan(threshold: PrexNumber): Boolean =
    inputAmountVO.isEmpty().not() && inputAmountVO.number() > threshold

fun PerpetualOrderVO.inputIsMoreThanAtLeast(vararg thresholds: PrexNumber): Boolean {
    // With no thresholds this returns true; otherwise exceeding one threshold is enough, e.g. an
    // input of 10 with thresholds 5 and 20 gives true.
    if (thresholds.isEmpty()) return true
    return thresholds.any { inputIsMoreThan(it) }
}

/**
 * An empty leverage input is never flagged; otherwise a value below the range start fails, e.g. 2
 * against a range starting at 3.
 */
private fun PerpetualOrderVO.isLessThanMinLeverage(): Boolean =
    inputLeverageVO.isEmpty().not() && inputLeverageVO.number() < leverageConfigVO.rangeLeverage.start

private fun PerpetualOrderVO.isMaxPositionCountReached(): Boolean =
    orderConfigVOImpl.rangeOrderCount.first == orderConfigVOImpl.rangeOrderCount.last
