/*
 * Extension properties and a check over perpetual order values: two properties downcast the
 * order's config and price config to their concrete classes and expose their instrument and swap
 * data, and `isConfigValid` requires both of those configs to report socket data.
 * `orderAvailableAfterSubmitRequest` picks the remaining-quantity rule from the order's concrete
 * kind. The getters use unchecked casts, so a config of another class throws `ClassCastException`
 * on access.
 */
package com.fenrolix.order.entities.open.perp.base

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.order.entities.open.perp.config.PerpetualDateTimeConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVOImpl
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

val PerpetualOrderVO.isConfigValid: Boolean
    get() {
        // Both configs must carry socket data; if either lacks it, the order config counts as
        // invalid.
        val confValid = this.orderConfigVOImpl.hasSocketData
        val priceValid = this.priceConfigVOImpl.hasSocketData

        return confValid && priceValid
    }

val PerpetualOrderVO.instrumentVO: InstrumentVO
    get() {
        val orderConfigVO = this.orderConfigVO as PerpetualOrderConfigVOImpl
        return orderConfigVO.instrumentVO
    }

val PerpetualOrderVO.pSwapVO: PSwapVO
    get() {
        val priceConfigVO = this.priceConfigVO as PerpetualPriceConfigVOImpl
        return priceConfigVO.pSwapVO
    }

internal val PerpetualOrderVO.orderConfigVOImpl: PerpetualOrderConfigVOImpl
    get() {
        return this.orderConfigVO as PerpetualOrderConfigVOImpl
    }

internal val PerpetualOrderVO.priceConfigVOImpl: PerpetualPriceConfigVOImpl
    get() {
        return this.priceConfigVO as PerpetualPriceConfigVOImpl
    }

val PerpetualOrderVO.dateTimeConfigVOImpl: PerpetualDateTimeConfigVOImpl
    get() {
        return this.dateTimeConfigVO as PerpetualDateTimeConfigVOImpl
    }

/**
 * Checks whether, after this order's estimated quantity is used, the remaining available quantity
 * still strictly exceeds the minimum; for example, available 100, estimated 95 and minimum 5 gives
 * 5 > 5, which is false.
 */
fun PerpetualOrderVO.orderAvailableAfterSubmitRequest(side: OrderSide): Boolean {
    return when (this) {
        is MarginOrderVO -> {
            // For margin orders the available amount is derived from the order config at the
            // user's input leverage rather than read directly.
            val availableAmount = this.orderConfigVO.qtyAvailableInQuoteCurrency(this.inputLeverage)
            (availableAmount - this.qtyInQuoteCurrencyEstimated(side)) > this.qtyMinInQuoteCurrency
        }

        is QtyInQuoteCurrencyOrderVO -> {
            (this.qtyAvailableInQuoteCurrency - this.qtyInQuoteCurrencyEstimated(side)) > this.qtyMinInQuoteCurrency
        }

        is QtyInBaseCurrencyOrderVO -> {
            (this.qtyAvailableInBaseCurrency - this.qtyInBaseCurrencyEstimated) > this.qtyMinInBaseCurrency
        }

        else -> {
            // Order kinds outside the three handled ones never count as available.
            false
        }
    }
}
