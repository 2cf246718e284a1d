/*
 * Holds the header text of a position card: the side and preformatted strings for size, short name
 * and leverage. empty has the Long side with blank strings, and preview has fixed sample values.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import com.fenrolix.core.ext.PositionDisplaySide

data class PositionCardInfoRO(
    val side: PositionDisplaySide,
    val size: String,
    val displayShortName: String,
    val leverage: String,
) {
    companion object {
        /**
         * Side cannot be blank, so the empty value still shows Long.
         */
        val empty = PositionCardInfoRO(
            side = PositionDisplaySide.Long,
            size = "",
            displayShortName = "",
            leverage = "",
        )
        internal val preview = PositionCardInfoRO(
            side = PositionDisplaySide.Long,
            size = "0.00009884",
            displayShortName = "BTC",
            leverage = "100",
        )
    }
}
