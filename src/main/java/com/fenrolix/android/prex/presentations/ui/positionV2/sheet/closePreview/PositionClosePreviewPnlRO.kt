/*
 * Carries pre-formatted strings for the estimated price and the absolute unrealized PnL amount and
 * percent, with separate PnlStatus values for the amount and the percent.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import com.fenrolix.core.ext.PnlStatus

data class PositionClosePreviewPnlRO(
    val estimationPrice: String,
    val absUnrealizedPnl: String,
    val absUnrealisedPnlPercent: String,
    val unrealizePnlStatus: PnlStatus,
    val unrealizePnlPercentStatus: PnlStatus,
) {
    companion object {
        /**
         * Blank strings with both statuses ZERO.
         */
        val empty = PositionClosePreviewPnlRO("", "", "", PnlStatus.ZERO, PnlStatus.ZERO)

        /**
         * Fixed sample strings with both statuses PLUS.
         */
        val preview = PositionClosePreviewPnlRO(
            "91,053.6",
            "0.215346",
            "1.82%",
            PnlStatus.PLUS,
            PnlStatus.PLUS
        )
    }
}
