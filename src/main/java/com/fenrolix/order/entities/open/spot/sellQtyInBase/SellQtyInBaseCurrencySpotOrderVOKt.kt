/*
 * Turns the input-to-available ratio into a percent rounded to two decimals, or null.
 */
package com.fenrolix.order.entities.open.spot.sellQtyInBase

fun SellQtyInBaseCurrencySpotOrderVO.qtyPercentByQtyAvailableInBaseCurrency(): Float? {
  return qtyRatioByQtyAvailableInBaseCurrency.mul(100).round(2).toFloatOrNull()
}
