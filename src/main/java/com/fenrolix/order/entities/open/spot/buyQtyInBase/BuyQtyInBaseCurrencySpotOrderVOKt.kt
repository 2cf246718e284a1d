/*
 * Gives the input as a percent of available quantity, to two decimals.
 */
package com.fenrolix.order.entities.open.spot.buyQtyInBase

fun BuyQtyInBaseCurrencySpotOrderVO.qtyPercentByQtyAvailableInBaseCurrency(): Float? {
    return qtyRatioByQtyAvailableInBaseCurrency.mul(100).round(2).toFloatOrNull()
}
