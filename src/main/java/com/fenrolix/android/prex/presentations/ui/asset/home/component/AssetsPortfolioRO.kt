/*
 * Holds the portfolio card's values as preformatted strings, along with a PnL status, detail rows
 * and two display flags, each with a default.
 */
package com.fenrolix.android.prex.presentations.ui.asset.home.component

import androidx.compose.ui.graphics.Color
import com.fenrolix.core.ext.PnlStatus

data class AssetsPortfolioRO(
    val title: String = "",
    val totalAssetsInUsdtText: String = "",
    val totalAssetsInUsdText: String = "",
    val totalUnrealizedPnlStatus: PnlStatus = PnlStatus.ZERO,
    val totalUnrealizedPnlText: String = "",
    val totalUnrealizedPnlPercentText: String = "",
    val detailItems: List<DetailItem> = emptyList(),
    val shouldOpenPortfolioDetails: Boolean = false,
    val showPlaceholder: Boolean = false,
) {
    /**
     * One title and value row of the detail list; color is optional.
     */
    data class DetailItem(
        val title: String,
        val value: String,
        val color: Color? = null,
    )

    companion object {
        /**
         * Every field at its default: blank strings, ZERO status, no rows and both flags false.
         */
        val empty = AssetsPortfolioRO()
    }
}
