/*
 * Holds the precomputed visibility, amount text and colour status for the boosted-profit row. The
 * companion's empty value is a hidden placeholder with blank text, and preview feeds the
 * design-time preview.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import com.fenrolix.core.ext.PnlStatus

data class ProfitBoostRealizedPnlRO(
    val visible: Boolean,
    val realizedPnl: String,
    val realizedPnlStatus: PnlStatus
) {
    companion object {
        val empty = ProfitBoostRealizedPnlRO(
            visible = false,
            realizedPnl = "",
            realizedPnlStatus = PnlStatus.ZERO
        )

        val preview = ProfitBoostRealizedPnlRO(
            visible = true,
            realizedPnl = "100.00",
            realizedPnlStatus = PnlStatus.PLUS
        )
    }
}
