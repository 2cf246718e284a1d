/*
 * Helpers that downcast the order's configs to their concrete implementations. Through these, they
 * reach socket readiness, instrument and spot data. They also check whether any balance would
 * remain after submitting the order.
 */
package com.fenrolix.order.entities.open.spot.base

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVOImpl
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVOImpl
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO

/**
 * Both configs must have received socket data before the order counts as configured.
 */
val SpotOrderVO.isConfigValid get() = orderConfigVOImpl.hasSocketData && priceConfigVOImpl.hasSocketData
val SpotOrderVO.instrumentVO: InstrumentVO get() = orderConfigVOImpl.instrumentVO
val SpotOrderVO.spotVO: SpotVO get() = priceConfigVOImpl.spotVO
/**
 * The `as` cast throws `ClassCastException` when the config is any other implementation; the
 * accessors above depend on it.
 */
val SpotOrderVO.orderConfigVOImpl get() = orderConfigVO as SpotOrderConfigVOImpl
internal val SpotOrderVO.priceConfigVOImpl get() = priceConfigVO as SpotPriceConfigVOImpl


/**
 * Remaining balance is available minus estimated quantity, smart-cast per order type. For example,
 * available 100 and estimated 40 leave 60, which gives true, while equal values leave zero, which
 * gives false.
 */
fun SpotOrderVO.orderAvailableAfterSubmitRequest(orderSide: OrderSide): Boolean{
    // The sell-in-base branch subtracts base-currency amounts, and the other branches use quote
    // amounts.
    val leftQtyInQuote = when(this){
        is BuyQtyInQuoteCurrencySpotOrderVO -> orderConfigVO.buyQtyAvailableInQuoteCurrency() - qtyInQuoteCurrencyEstimated(orderSide)
        is BuyQtyInBaseCurrencySpotOrderVO -> orderConfigVO.buyQtyAvailableInQuoteCurrency() - qtyInQuoteCurrencyEstimated(orderSide)
        is SellQtyInBaseCurrencySpotOrderVO -> qtyAvailableInBaseCurrency - qtyInBaseCurrencyEstimated
        is SellQtyInQuoteCurrencySpotOrderVO -> qtyAvailableInQuoteCurrency - qtyInQuoteCurrencyEstimated(orderSide)
        else -> PrexNumber.ZERO
    }
    // The check is strictly greater, so spending exactly the whole balance, or an unrecognized
    // order type, gives false.
    return leftQtyInQuote > PrexNumber.ZERO
}
