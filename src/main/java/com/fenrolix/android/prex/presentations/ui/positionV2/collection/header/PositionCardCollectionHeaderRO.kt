/*
 * Holds the already-formatted text and PnL statuses that a position-collection header shows, as an
 * immutable data class. Amounts arrive as display strings, so the class does no number formatting.
 * The only derived value is the joined short-name string, which is built on first read and then
 * cached. The state of the close-all sheet travels inside it. The companion supplies a hidden,
 * zeroed `empty` instance and a module-internal `preview` instance with sample figures.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.header

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll.PositionCloseAllPositionSheetRO
import com.fenrolix.core.ext.PnlStatus

data class PositionCardCollectionHeaderRO(
    val visible: Boolean,
    val showPnlInfo: Boolean,
    val closeAllTitle: String,
    val totalUnrealizedPnl: String,
    val totalUnrealizedPnlPercent: String,
    val totalUnrealizedPnlStatus: PnlStatus,
    val totalUnrealizedPnlPercentStatus: PnlStatus,
    val closeAllPositionSheetRO: PositionCloseAllPositionSheetRO,
    val totalPositionsInUsdt: String,
    val totalPositionsInUsd: String,

    val totalMargin: String,

    val netFundingFeeStatus: PnlStatus,
    val netFundingFee: String,

    val fundsInvested: String,
    val availableFunds: String,
    val fundsReserved: String,
    val openPositionsCount: Int,
    val openPositionsByDisplayShortName: List<String>,
) {
    // Joins the short names with ", "; throws on an empty list.
    val openPositionsByDisplayShortNames by lazy {
        // A one-element list is returned unchanged: the preview's single entry "XRP, BTC, TRN,
        // BNBXRP, BTC" comes back as-is. Two entries "XRP" and "BTC" give "XRP, BTC".
        openPositionsByDisplayShortName.reduce { acc, s -> "$acc, $s" }
    }

    companion object {
        /**
         * Hidden header with empty strings, ZERO statuses and a count of 0. Its short-name list is
         * empty, so reading `openPositionsByDisplayShortNames` on this instance throws.
         */
        val empty = PositionCardCollectionHeaderRO(
            visible = false,
            showPnlInfo = false,
            closeAllTitle = "",
            totalUnrealizedPnl = "",
            totalUnrealizedPnlPercent = "",
            totalUnrealizedPnlStatus = PnlStatus.ZERO,
            totalUnrealizedPnlPercentStatus = PnlStatus.ZERO,
            closeAllPositionSheetRO = PositionCloseAllPositionSheetRO.empty,
            totalPositionsInUsdt = "",
            totalPositionsInUsd = "",
            totalMargin = "",
            netFundingFeeStatus = PnlStatus.ZERO,
            netFundingFee = "",
            fundsInvested = "",
            availableFunds = "",
            fundsReserved = "",
            openPositionsCount = 0,
            openPositionsByDisplayShortName = emptyList(),
        )

        /**
         * Sample data: the header is visible but `showPnlInfo` is false, so the PnL figures are
         * filled in even though that flag is off.
         */
        internal val preview = PositionCardCollectionHeaderRO(
            visible = true,
            showPnlInfo = false,
            closeAllTitle = "BTC - 2 positions",
            totalUnrealizedPnl = "69.03",
            totalUnrealizedPnlPercent = "3.24%",
            totalUnrealizedPnlStatus = PnlStatus.PLUS,
            totalUnrealizedPnlPercentStatus = PnlStatus.PLUS,
            closeAllPositionSheetRO = PositionCloseAllPositionSheetRO.preview,
            totalPositionsInUsdt = "9,000,000.00",
            totalPositionsInUsd = "932,392.26",
            totalMargin = "7,143.28",
            netFundingFeeStatus = PnlStatus.PLUS,
            netFundingFee = "821.32",
            fundsInvested = "62,121.21",
            availableFunds = "32,121.98",
            fundsReserved = "6,000.30",
            openPositionsCount = 5,
            openPositionsByDisplayShortName = listOf("XRP, BTC, TRN, BNBXRP, BTC")
        )
    }
}
