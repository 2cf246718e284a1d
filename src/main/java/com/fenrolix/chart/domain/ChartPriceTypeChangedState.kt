/*
 * The state built field by field from ChartPriceTypeChangeSuccessAction, holding the typed price
 * type and both URLs.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.entities.price.PriceType

data class ChartPriceTypeChangedState(
    val priceType: PriceType,
    val chartUrl: String,
    val fullChartUrl: String,
) : ChartState()
