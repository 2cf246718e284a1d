/*
 * Holds formatted Tp and Sl price strings for a card row, each with its own remove-enabled flag,
 * plus a trading-paused flag.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

data class PositionCardTpSlRowRO(
    val tpPrice: String,
    val tpRemoveEnabled: Boolean,
    val slPrice: String,
    val slRemoveEnabled: Boolean,
    val isTradingPaused: Boolean,
) {
    companion object {
        val empty = PositionCardTpSlRowRO("", false, "", false, false)

        internal val preview = PositionCardTpSlRowRO("4,936.0001", true, "1.234567", true, false)
    }

}
