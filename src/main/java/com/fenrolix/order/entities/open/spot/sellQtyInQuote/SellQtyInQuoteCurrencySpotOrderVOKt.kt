/*
 * Turns the ratio to available into a percent: a ratio of 0.12345 gives 12.35 after HALF_UP
 * rounding.
 */
package com.fenrolix.order.entities.open.spot.sellQtyInQuote

import java.math.RoundingMode

fun SellQtyInQuoteCurrencySpotOrderVO.qtyPercentByQtyAvailableInQuoteCurrency(): Float? {
    return qtyRatioByQtyAvailableInQuoteCurrency.mul(100)
        .round(2, RoundingMode.HALF_UP)
        .toFloatOrNull()
}
