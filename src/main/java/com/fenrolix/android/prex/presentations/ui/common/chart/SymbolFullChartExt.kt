/*
 * Formats a full-chart value object's mid price and 24-hour percentage change as display strings,
 * with the price using its precision and commas.
 */
package com.fenrolix.android.prex.presentations.ui.common.chart

import com.fenrolix.android.entities.SignType
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.chart.entities.SymbolFullChartVO
import com.fenrolix.core.ext.getSignType

fun SymbolFullChartVO.toMidPrice(): String {
    return midPrice.toString(pricePrecision, useComma = true)
}

fun SymbolFullChartVO.toPriceChange24hPercent(): String {
    // Only a PLUS sign gets the explicit "+" prefix, while zero and negative values take the else
    // branch unchanged.
    return if (priceChangePct24h.getSignType() == SignType.PLUS) {
        val priceChangePct24hString = priceChangePct24h.toPercentString(
            rounding = PrexRoundingType.changePct,
        )
        "+$priceChangePct24hString"
    } else {
        priceChangePct24h.toPercentString(
            rounding = PrexRoundingType.changePct,
        )
    }
}
