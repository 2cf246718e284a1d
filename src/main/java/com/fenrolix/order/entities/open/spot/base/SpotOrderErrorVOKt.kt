/*
 * Validation helpers for spot orders. The confirm check picks the per-mode `checkAllErrors` by the
 * order's concrete type. The shared trigger-price check and the amount comparisons below are
 * building blocks for those checks. Every comparison treats an empty input as failing before it
 * reads the number.
 */
package com.fenrolix.order.entities.open.spot.base

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.spot.buyQtyInBase.checkAllErrors as checkAllBuyQtyInBaseErrors
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.checkAllErrors as checkAllBuyQtyInQuoteErrors
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.checkAllErrors as checkAllSellQtyInBaseErrors
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.checkAllErrors as checkAllSellQtyInQuoteErrors
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO

/**
 * Order types other than the four shown fall through to an empty set, so they report no errors on
 * confirm.
 */
fun SpotOrderVO.checkErrorsWhenClickConfirmButton(): Set<SpotOrderErrorVO>{
    return when(this){
        is BuyQtyInQuoteCurrencySpotOrderVO -> checkAllBuyQtyInQuoteErrors()
        is BuyQtyInBaseCurrencySpotOrderVO -> checkAllBuyQtyInBaseErrors()
        is SellQtyInBaseCurrencySpotOrderVO -> checkAllSellQtyInBaseErrors()
        is SellQtyInQuoteCurrencySpotOrderVO -> checkAllSellQtyInQuoteErrors()
        else -> emptySet()
    }
}
/**
 * Returned as a mutable set so a caller can add its own errors to the same set.
 */
fun SpotOrderVO.checkCommonErrors(): MutableSet<SpotOrderErrorVO>{
    val errors = mutableSetOf<SpotOrderErrorVO>()
    if(!priceConfigVOImpl.hasValidTriggerPrice){
        // The error records the config's trade price, not a separate trigger value.
        errors += SpotOrderErrorVO.TriggerPriceIsNotValid(priceConfigVO.tradePrice)
    }
    return errors
}
/**
 * The empty check short-circuits, so `number()` is never read for empty input; an input of 0 gives
 * false.
 */
val SpotOrderVO.hasValidAmountInput get() = !inputAmountVO.isEmpty() && inputAmountVO.number() > PrexNumber.ZERO
fun SpotOrderVO.inputIsLessThan(amount: PrexNumber): Boolean = !inputAmountVO.isEmpty() && inputAmountVO.number() < amount
fun SpotOrderVO.inputIsMoreThan(amount: PrexNumber): Boolean = !inputAmountVO.isEmpty() && inputAmountVO.number() > amount
/**
 * True when the input exceeds at least one amount, which amounts to exceeding the smallest one.
 * For example, input 5 against 3 and 10 gives true because 5 > 3, while empty input gives false.
 */
fun SpotOrderVO.inputIsMoreThanAtLeast(vararg amounts: PrexNumber): Boolean{
    // With no amounts, there is nothing to exceed, so the check passes.
    if(amounts.isEmpty()) return true
    return amounts.any {
        inputIsMoreThan(it)
    }
}
