/*
 * Carries unrealized PnL as preformatted strings, plus a status that decides the color of both
 * texts. The companion supplies a blank instance and a positive sample.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import com.fenrolix.core.ext.PnlStatus

data class PositionCardPnlRO(
    val unrealizedPnl: String,
    val unrealizedPnlPercent: String,
    val unrealizedPnlStatus: PnlStatus,
) {

    internal companion object {
        val empty = PositionCardPnlRO(
            unrealizedPnl = "",
            unrealizedPnlPercent = "",
            unrealizedPnlStatus = PnlStatus.ZERO
        )

        /**
         * The negative preview in Pnl.kt builds on this sample by adding a dash to unrealizedPnl.
         */
        internal val preview = PositionCardPnlRO(
            unrealizedPnl = "1.54",
            unrealizedPnlPercent = "0.23%",
            unrealizedPnlStatus = PnlStatus.PLUS
        )
    }
}
