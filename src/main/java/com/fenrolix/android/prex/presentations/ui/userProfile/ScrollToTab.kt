package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

import com.fenrolix.android.entities.profile.UserProfileVO

/**
 * Pager pages are indexed by ContentsTab.ordinal, so the enum order must match the page order. For
 * example, the tab with ordinal 2 is page 2.
 */
internal suspend fun scrollToTab(
    pagerState: PagerState,
    tab: UserProfileVO.ContentsTab,
    ro: UserProfileRO,
    parentScrollState: LazyListState,
    tradeHistoryListState: LazyListState
) {
    // Animate the pager to the chosen tab.
    pagerState.animateScrollToPage(tab.ordinal)
    // Stop if the selected tab no longer matches this tab.
    if (ro.selectedTab != tab) return

    parentScrollState.animateScrollToItem(0)

    // Scroll the trading activity tab's inner list to top.
    if (tab == UserProfileVO.ContentsTab.TradingActivity) {
        // Jumps without animation, after the parent list has already finished animating to the
        // top.
        tradeHistoryListState.scrollToItem(0)
    }
}
