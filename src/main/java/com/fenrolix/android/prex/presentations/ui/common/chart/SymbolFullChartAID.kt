/*
 * Maps a price type's title to a chart key string, returning null for any title other than MID or
 * MARK.
 */
package com.fenrolix.android.prex.presentations.ui.common.chart

import com.fenrolix.android.entities.price.PriceType

object SymbolFullChartAID {
    fun chartPriceType(priceType: String): String? {
        return when (priceType) {
            PriceType.MID.title -> "chart_current"
            PriceType.MARK.title -> "chart_mark"
            else -> null
        }
    }
}
