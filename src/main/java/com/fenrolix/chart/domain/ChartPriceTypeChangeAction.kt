/*
 * Carries the requested price type as a raw String, and the reducer leaves the state unchanged for
 * it.
 */
package com.fenrolix.chart.domain

data class ChartPriceTypeChangeAction(
    val symbol: String,
    val priceType: String,
    val isExpanded: Boolean,
) : ChartAction()
