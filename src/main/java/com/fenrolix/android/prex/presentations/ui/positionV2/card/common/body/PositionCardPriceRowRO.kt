/*
 * Holds entry, mark and liquidation prices as finished display strings. No formatting happens
 * here. The companion provides an all-blank instance and a preview sample.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

data class PositionCardPriceRowRO(
    val entryPrice: String,
    val markPrice: String,
    val liquidationPrice: String,
) {
    internal companion object {
        val empty = PositionCardPriceRowRO(
            entryPrice = "",
            markPrice = "",
            liquidationPrice = ""
        )
        internal val preview = PositionCardPriceRowRO(
            entryPrice = "1.2345643255323",
            markPrice = "1.234567",
            liquidationPrice = "1.234567"
        )
    }
}
