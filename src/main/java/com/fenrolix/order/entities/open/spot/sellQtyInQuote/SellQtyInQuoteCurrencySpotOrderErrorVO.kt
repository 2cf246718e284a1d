/*
 * Error values for a spot sell order typed in quote currency; each limit variant carries the bound
 * that was crossed, so a message can show it.
 */
package com.fenrolix.order.entities.open.spot.sellQtyInQuote

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO

sealed interface SellQtyInQuoteCurrencySpotOrderErrorVO : SpotOrderErrorVO {
    data object ZeroAvailableQty : SpotOrderErrorVO
    data class LessThanMinQty(val qtyMinInQuoteCurrency: PrexNumber) : SpotOrderErrorVO
    data class MoreThanMaxQty(val qtyMaxInQuoteCurrency: PrexNumber) : SpotOrderErrorVO
    data class MoreThanAvailableQty(val qtyAvailableInQuoteCurrency: PrexNumber) : SpotOrderErrorVO
}
