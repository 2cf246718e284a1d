/*
 * Carries a visibility flag and a top-percent string for a position card's PnL rank, plus hidden
 * and sample instances.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common

data class PositionCardPnlRankRO(
    val visible: Boolean,
    val pnlTopPercent: String
) {
    companion object {
        val empty: PositionCardPnlRankRO = PositionCardPnlRankRO(false, "")

        val preview: PositionCardPnlRankRO = PositionCardPnlRankRO(true, "10")
    }
}
