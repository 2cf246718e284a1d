/*
 * Carries the asset screen's holdings, pending orders, totals, PnL text and display flags as one
 * immutable snapshot. It derives counts when the object is built and formats the totals lazily.
 * empty() supplies a zeroed starting value with every flag false.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.holdings.SpotPendingOrderItemRO
import com.fenrolix.core.ext.PnlStatus

data class AssetUiData(
    val holdingsAssetList: List<AssetItem>,
    val pendingOrderAssetList: List<SpotPendingOrderItemRO>,
    val totalHoldingsInUsdt: PrexNumber,
    val totalHoldingsInUsd: PrexNumber,
    val isSpotOnlyRegulation: Boolean,
    val showHoldingsDepositView: Boolean,
    val showRecurringBuyMoreActionTooltip: Boolean,
    val showRecurringBuyAssetSheetTooltip: Boolean,
    val showPromoteRecurringBuyItemsPanel: Boolean,
    val promoteRecurringBuyItems: List<PromoteRecurringBuyItemRO>,

    val totalUnrealizedPnlStatus: PnlStatus,
    val totalUnrealizedPnl: String,
    val totalUnrealizedPnlPercent: String,

    val fundsInvested: String,
    val totalNonTradableHoldings: String,

    val availableFunds: String,
    val fundsReserved: String,
    val showPortfolio: Boolean,
) {

    /**
     * Computed once at construction. Holdings whose isAQXPCurrent is true are left out, so five
     * items with one flagged gives 4.
     */
    val numOfHoldingsAssets: Int = this@AssetUiData.holdingsAssetList.filterNot { it.isAQXPCurrent }.size
    /**
     * Unlike the holdings count, pending orders are counted without any filtering.
     */
    val numOfPendingOrderAssets: Int = this@AssetUiData.pendingOrderAssetList.size

    /**
     * Formatted on first read and cached after that. Being a body property, it takes no part in
     * the data class's equals or copy.
     */
    val totalHoldingsInUsdtText: String by lazy {
        this@AssetUiData.totalHoldingsInUsdt.toUsdtAmountString()
    }
    /**
     * The USD total uses the same USDT amount formatter as the USDT total.
     */
    val totalHoldingsInUsdText: String by lazy {
        this.totalHoldingsInUsd.toUsdtAmountString()
    }

    companion object {
        /**
         * Zero totals, PnlStatus.ZERO, empty lists and strings, and every show flag false.
         */
        fun empty(): AssetUiData {
            return AssetUiData(
                holdingsAssetList = emptyList(),
                pendingOrderAssetList = emptyList(),
                promoteRecurringBuyItems = emptyList(),
                totalHoldingsInUsdt = PrexNumber.ZERO,
                totalHoldingsInUsd = PrexNumber.ZERO,
                isSpotOnlyRegulation = false,
                showPromoteRecurringBuyItemsPanel = false,
                showHoldingsDepositView = false,
                showRecurringBuyAssetSheetTooltip = false,
                showRecurringBuyMoreActionTooltip = false,
                totalUnrealizedPnlStatus = PnlStatus.ZERO,
                totalUnrealizedPnl = "",
                totalUnrealizedPnlPercent = "",
                fundsInvested = "",
                totalNonTradableHoldings = "",
                availableFunds = "",
                fundsReserved = "",
                showPortfolio = false,
            )
        }
    }
}
