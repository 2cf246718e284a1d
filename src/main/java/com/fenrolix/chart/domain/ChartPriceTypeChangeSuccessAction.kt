/*
 * Carries a resolved PriceType plus two chart URLs, which the reducer copies into
 * ChartPriceTypeChangedState.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.entities.price.PriceType

data class ChartPriceTypeChangeSuccessAction(
    val priceType: PriceType,
    val chartUrl: String,
    val fullChartUrl: String,
) : ChartAction()
