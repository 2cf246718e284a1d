/*
 * Asks to switch the chart price type for a symbol, with the type given as text.
 */
package com.fenrolix.order.domain.tpsl.ratio

data class TpSlRatioChartPriceTypeChangeAction(val symbol: String, val priceType: String): TpSlRatioAction() {
}
