/*
 * Holds display-ready state for the top traders widget: a visibility flag and open positions. Each
 * position pairs raw values, such as the entry price and side, with preformatted text.
 */
package com.fenrolix.core.widget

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
        /**
         * Hides the widget and carries no positions.
         */
        val empty = TopTradersPositionsRO(visible = false, openPositions = emptyList())
    }
}
