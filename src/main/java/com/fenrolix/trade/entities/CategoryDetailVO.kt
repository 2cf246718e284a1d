/*
 * Immutable summary of a category: its top movers, market cap, average 24h price change and update
 * interval, with a blank placeholder in empty.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlin.time.Duration

data class CategoryDetailVO(
    val id: String,
    val name: String,
    val topMovers: List<String>,
    val marketCap: PrexNumber,
    val avgPriceChangePct24h: PrexNumber,
    val updateInterval: Duration
) {
    companion object {
        /**
         * The placeholder uses NAN for both numbers and a zero interval rather than numeric zeros.
         */
        val empty = CategoryDetailVO(
            id = "",
            name = "",
            topMovers = emptyList(),
            marketCap = PrexNumber.NAN,
            avgPriceChangePct24h = PrexNumber.NAN,
            updateInterval = Duration.ZERO,
        )
    }
}
