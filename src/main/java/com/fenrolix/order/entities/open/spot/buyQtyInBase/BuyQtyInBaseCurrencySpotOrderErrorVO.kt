/*
 * Defines the validation failures specific to a buy order whose quantity is typed in base
 * currency; three of them carry the limit that was crossed so a message can show it.
 */
package com.fenrolix.order.entities.open.spot.buyQtyInBase

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO

sealed interface BuyQtyInBaseCurrencySpotOrderErrorVO : SpotOrderErrorVO {
    data object ZeroAvailableQty : BuyQtyInBaseCurrencySpotOrderErrorVO

    data class MoreThanMaxQty(val qtyMaxInBaseCurrency: PrexNumber) : SpotOrderErrorVO
    data class MoreThanAvailableQty(val qtyAvailableInBaseCurrency: PrexNumber) : SpotOrderErrorVO

    data class LessThanMinQty(val qtyMinInBaseCurrency: PrexNumber) : SpotOrderErrorVO
}
