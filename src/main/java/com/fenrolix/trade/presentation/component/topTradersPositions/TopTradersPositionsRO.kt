/*
 * Holds the visible flag and the display-ready positions the banner renders. Each Position carries
 * preformatted strings such as displayEntryPrice and displayOpenedAt alongside the raw entryPrice.
 * empty is an invisible instance with no positions.
 */
package com.fenrolix.trade.presentation.component.topTradersPositions

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class TopTradersPositionsRO(
    val visible: Boolean,
    val openPositions: List<Position>,
) {
    data class Position(
        val id: String,
        val userProfileId: String,
        val nickname: String,
        val symbol: String,
        val symbolDisplayName: String,
        val symbolIconUrl: String,
        val side: PositionSide,
        val displayEntryPrice: String,
        val entryPrice: PrexNumber,
        val displayOpenedAt: String,
        val weeklyLeaderboardRank: Int,
    )

    companion object {
        val empty = TopTradersPositionsRO(
            visible = false,
            openPositions = emptyList(),
        )
    }
}
