/*
 * Holds a rank, a title and one of three ranking tiers.
 */
package com.fenrolix.core.component

data class PnLRanking(
    val rank: Int,
    val title: String,
    val type: PnLRankingType,
) {
    enum class PnLRankingType {
        Top10, Top100, Top500
    }
}
