/*
 * Holds three counts for a market trend: up, down and neutral.
 */
package com.fenrolix.android.entities.symbol

import kotlinx.serialization.Serializable

@Serializable
data class SortedSymbolsMarketTrendVO(
    val up: Int,
    val down: Int,
    val neutral: Int
) {
    companion object {
        /**
         * All three counts are zero here, so their sum is also zero.
         */
        val empty = SortedSymbolsMarketTrendVO(
            up = 0,
            down = 0,
            neutral = 0
        )
    }
}
