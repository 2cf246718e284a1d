/*
 * Validates a margin-based perpetual order in two stages and returns a mutable set of errors.
 * checkErrorsWhenBeforeOrder starts from the shared perpetual checks, then adds margin errors for
 * zero available margin, input below the minimum, above the maximum and above the available
 * margin. checkErrorsOnExecuteOrder reuses that set and adds an invalid-amount error and a maximum
 * check tied to the chosen order side and its position size limit.
 */
@file:JvmName("MarginOrderErrorVOKt")

package com.fenrolix.order.entities.open.perp.margin

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.checkCommonErrors
import com.fenrolix.order.entities.open.perp.base.hasValidAmountInput
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.inputIsLessThan
import com.fenrolix.order.entities.open.perp.base.inputIsMoreThan
import com.fenrolix.order.entities.open.perp.base.inputIsMoreThanAtLeast

import java.math.RoundingMode

internal fun MarginOrderVO.checkErrorsWhenBeforeOrder(): MutableSet<PerpetualOrderErrorVO> {
    val errorSet : MutableSet<PerpetualOrderErrorVO> = this.checkCommonErrors()

    if(isZeroAvailableMargin()){
        errorSet.add(MarginOrderErrorVO.ZeroAvailableMargin)
    }

    if(inputIsLessThan(marginMinInQuoteCurrency)){
        errorSet.add(MarginOrderErrorVO.LessThanMinMargin(marginMinInQuoteCurrency))
    }

    if(inputIsMoreThan(marginMaxInQuoteCurrency)){
        // The pre-order max-margin error is raised only when there is no existing position or
        // pending order, while the execute-stage check has no such condition.
        if(orderConfigVO.hasPositionOrPendingOrder.not()){
            // Example: a quantity limit of 1000 and a margin input of 30 give 1000 / 30 = 33.33,
            // rounded down to a maximum leverage of 33.
            errorSet.add(
                MarginOrderErrorVO.MoreThanMaxMargin(
                    maxLeverage = orderConfigVO.qtyMaxInQuoteCurrency
                        .safeDiv(inputMarginInQuoteCurrency)
                        .round(0, RoundingMode.DOWN),
                    quoteCurrencyName = instrumentVO.quoteCurrency,
                    marginMaxInQuoteCurrency = marginMaxInQuoteCurrency,
                    orderSide = OrderSide.ORDER_SIDE_INVALID,
                )
            )
        }
    }
    if(inputIsMoreThan(marginAvailableInQuoteCurrency)){
        errorSet.add(MarginOrderErrorVO.MoreThanAvailableMargin(marginAvailableInQuoteCurrency))
    }
    return errorSet
}

internal fun MarginOrderVO.checkErrorsOnExecuteOrder(
    orderSide: OrderSide
): MutableSet<PerpetualOrderErrorVO> {
    val errorSet = checkErrorsWhenBeforeOrder()
    val marginMaxPositionSizeInQuoteCurrency = marginMaxPositionSizeInQuoteCurrency(orderSide)
    val maxPositionSizeInQuoteCurrency =
        orderConfigVO.qtyMaxPositionSizeInQuoteCurrency(orderSide)

    if(hasValidAmountInput.not()){
        errorSet.add(PerpetualOrderErrorVO.AmountIsNotValid)
    }

    if(inputIsMoreThanAtLeast(marginMaxInQuoteCurrency, marginMaxPositionSizeInQuoteCurrency)){
        // The reported limit is the smaller of the margin maximum and the side-specific position
        // size maximum.
        val minOfMarginMaxInQuoteCurrency = PrexNumber.min(marginMaxInQuoteCurrency, marginMaxPositionSizeInQuoteCurrency)
        // Leverage is capped by the smaller of the quantity limit and the position size limit
        val maxLeverage = PrexNumber.min(
            orderConfigVO.qtyMaxInQuoteCurrency,
            maxPositionSizeInQuoteCurrency
        ).safeDiv(inputMarginInQuoteCurrency).round(0, RoundingMode.DOWN)
        errorSet.add(
            MarginOrderErrorVO.MoreThanMaxMargin(
                instrumentVO.quoteCurrency,
                minOfMarginMaxInQuoteCurrency,
                maxLeverage,
                orderSide
            )
        )
    }
    return errorSet
}

/**
 * Zero available margin is reported only once an amount has been entered, so an empty input
 * produces no such error.
 */
private fun MarginOrderVO.isZeroAvailableMargin() = inputAmountVO.isEmpty().not() && marginAvailableInQuoteCurrency.isZero()
