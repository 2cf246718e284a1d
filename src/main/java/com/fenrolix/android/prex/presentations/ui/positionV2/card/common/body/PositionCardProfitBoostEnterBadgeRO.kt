/*
 * Holds whether a position card shows its profit-boost entry badge and the short name the badge
 * displays.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

data class PositionCardProfitBoostEnterBadgeRO(
    val visible: Boolean,
    val displayShortName: String,
) {
    companion object {
        /**
         * The empty state hides the badge and leaves its short name blank.
         */
        val empty = PositionCardProfitBoostEnterBadgeRO(
            visible = false,
            displayShortName = ""
        )

        val preview = PositionCardProfitBoostEnterBadgeRO(
            visible = true,
            displayShortName = "BTC"
        )
    }
}
