/*
 * Describes one symbol category with its 24-hour volume, average 24-hour price change percentage
 * and market cap, plus a dummy flag.
 */
package com.fenrolix.android.entities.symbol

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.serialization.Serializable

@Serializable
data class SortedSymbolsCategoryVO(
    val id: String,
    val name: String,
    val volume24h: PrexNumber,
    val avgPriceChangePct24h: PrexNumber,
    val marketCap: PrexNumber,
    val isDummy: Boolean,
)
