/*
 * Holds display-ready strings and two flags for the add-position row of a position card.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

data class PositionCardAddPositionRO(
    val quoteCurrencyName: String,
    val positionSize: String,
    val visible: Boolean,
    val isTradingPaused: Boolean,
) {
    companion object {
        /**
         * Default state, with visible set to false.
         */
        val empty = PositionCardAddPositionRO("", "", false, false)

        internal val preview = PositionCardAddPositionRO("USDT", "30.28", true, false)
    }

}
