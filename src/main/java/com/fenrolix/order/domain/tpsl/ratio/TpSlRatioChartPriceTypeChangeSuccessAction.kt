/*
 * Carries the resolved PriceType together with the chart URL that goes with it.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.price.PriceType

data class TpSlRatioChartPriceTypeChangeSuccessAction(val priceType: PriceType, val chartUrl: String): TpSlRatioAction() {
}
