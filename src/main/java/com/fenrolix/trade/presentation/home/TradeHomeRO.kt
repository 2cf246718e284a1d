/*
 * Turns a trade home page value into the screen's render state, or into a blank placeholder state
 * when the page lacks required data. The companion factory has three hooks.
 * isNeedToShowPlaceHolder checks whether the needed maps and flags are filled. createRO maps a
 * complete page field by field through helper builders. placeholderRO returns empty sections
 * instead.
 */
package com.fenrolix.trade.presentation.home

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.presentation.home.explore.pSwapTabRO
import com.fenrolix.trade.presentation.home.explore.spotTabRO
import com.fenrolix.trade.presentation.home.explore.ExploreTabRO
import com.fenrolix.trade.presentation.home.header.headerRO
import com.fenrolix.trade.presentation.home.header.HeaderRO

data class TradeHomeRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val menuNavigationRO: MenuNavigationRO,
    val notificationRO: NotificationRO,
    val headerRO: HeaderRO,
    val tabRO: TabRO,
    val pSwapTabRO: ExploreTabRO,
    val spotTabRO: ExploreTabRO,
    val searchHint: String,
    val totalBalance: String,
    val showTotalBalance: Boolean,
    val isSpotOnlyRegulation: Boolean,
) : BasePlaceHolderRO {
    /**
     * Each override is an extension on TradeHomePageVO, so the page is the receiver and its fields
     * are read directly.
     */
    companion object Factory : BasePlaceHolderRO.Factory<TradeHomePageVO, TradeHomeRO>() {
        override fun TradeHomePageVO.isNeedToShowPlaceHolder(): Boolean {
            val page = this
            // The readiness rule depends on lazy loading. Without it, the PSwap map, the
            // instrument map and the price-change timeframe map must all be non-empty and airdrop
            // eligibility must be checked, so any one gap forces the placeholder. With it, only
            // instruments and a non-empty sorted symbol selection are required. For example, with
            // lazy loading on, filled instruments but a selection equal to SortedSymbolsVO.empty,
            // this returns true.
            return if (!page.isLazyLoadingEnabled) {
                page.pSwapMap.isEmpty()
                        || page.instrumentMap.isEmpty()
                        || !page.flashPositionAirdrop.isEligibleChecked
                        || page.selectedPriceChangeTimeFrameMap.isEmpty()
            } else {
                page.instrumentMap.isEmpty() || page.selectedSortedSymbolsVO == SortedSymbolsVO.empty
            }
        }

        /**
         * Always clears the placeholder flag and builds each section from the same page, so all
         * sections reflect one snapshot. The balance is formatted as a USDT amount string.
         */
        override fun TradeHomePageVO.createRO(): TradeHomeRO {
            val page = this
            return TradeHomeRO(
                showPlaceHolder = false,
                isRefreshing = page.isRefreshing,
                menuNavigationRO = page.menuNavigationRO(),
                notificationRO = page.notificationRO(),
                headerRO = page.headerRO(),
                tabRO = page.tabRO(),
                pSwapTabRO = page.pSwapTabRO(),
                spotTabRO = page.spotTabRO(),
                searchHint = page.searchHint(),
                totalBalance = page.assetPortfolioVO.totalBalance.toUsdtAmountString(),
                showTotalBalance = page.showTotalBalance,
                isSpotOnlyRegulation = page.regulationVO.regulationStatus.isSpotOnlyRegulation(),
            )
        }

        /**
         * Menu navigation still takes the user tier status, so the menu stays tier-aware while
         * every other section is empty, the strings are blank and the flags are false.
         */
        override fun TradeHomePageVO.placeholderRO(): TradeHomeRO {
            val page = this
            return TradeHomeRO(
                showPlaceHolder = true,
                isRefreshing = false,
                menuNavigationRO = MenuNavigationRO.empty(page.userTierVO.status),
                notificationRO = NotificationRO.empty,
                headerRO = HeaderRO.empty,
                tabRO = TabRO.empty,
                pSwapTabRO = ExploreTabRO.empty,
                spotTabRO = ExploreTabRO.empty,
                searchHint = "",
                totalBalance = "",
                showTotalBalance = false,
                isSpotOnlyRegulation = false,
            )
        }
    }
}
