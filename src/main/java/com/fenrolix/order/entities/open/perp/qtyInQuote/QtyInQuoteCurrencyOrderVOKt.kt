/*
 * Converts the quantity-to-cap ratio into a two-decimal percentage float.
 */
package com.fenrolix.order.entities.open.perp.qtyInQuote

import java.math.RoundingMode

/**
 * Half-up rounding: 0.12345 becomes 12.35.
 */
fun QtyInQuoteCurrencyOrderVO.qtyPercentByQtyCap()  = qtyRatioByQtyCap.mul(100).round(2, RoundingMode.HALF_UP).toFloatOrNull()
