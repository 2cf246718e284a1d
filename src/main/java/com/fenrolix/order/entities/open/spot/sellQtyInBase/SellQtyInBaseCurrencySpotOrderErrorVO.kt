/*
 * Error values for a sell order sized in base currency. Each case other than ZeroAvailableQty
 * carries the limit it breached, so the message can show that limit.
 */
package com.fenrolix.order.entities.open.spot.sellQtyInBase

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO

sealed interface SellQtyInBaseCurrencySpotOrderErrorVO : SpotOrderErrorVO {
  data object ZeroAvailableQty : SellQtyInBaseCurrencySpotOrderErrorVO
  data class LessThanMinQty(val qtyMinInBaseCurrency: PrexNumber) : SpotOrderErrorVO
  data class MoreThanMaxQty(val qtyMaxInBaseCurrency: PrexNumber) : SpotOrderErrorVO
  data class MoreThanAvailableQty(val qtyAvailableInBaseCurrency: PrexNumber) : SpotOrderErrorVO
}
