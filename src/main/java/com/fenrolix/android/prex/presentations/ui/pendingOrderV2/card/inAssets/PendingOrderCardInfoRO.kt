/*
 * Holds the side and already formatted display strings for one pending order's header info, with
 * empty and preview defaults.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import com.fenrolix.core.ext.PositionDisplaySide

data class PendingOrderCardInfoRO(
    val side: PositionDisplaySide,
    val size: String,
    val displayShortName: String,
    val leverage: String
) {
    companion object {
        /**
         * Side is not nullable, so even the blank value must pick one and uses Long; all strings
         * are empty.
         */
        val empty = PendingOrderCardInfoRO(
            side = PositionDisplaySide.Long,
            size = "",
            displayShortName = "",
            leverage = ""
        )
        internal val preview = PendingOrderCardInfoRO(
            side = PositionDisplaySide.Long,
            size = "0.00009884",
            displayShortName = "BTC",
            leverage = "",
        )
    }
}
