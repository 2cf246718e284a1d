/*
 * Ratio 0.25 becomes 25.00; null when conversion to Float fails.
 */
package com.fenrolix.order.entities.open.perp.margin

val MarginOrderVO.marginPercentByMarginCap: Float? get() = marginRatioByMarginCap.mul(100).round(2).toFloatOrNull()
