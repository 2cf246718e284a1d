/*
 * Builds a tab click handler that, when invoked, starts the scrolling done by scrollToTab in the
 * given coroutine scope and then reports the chosen tab through onTabSelected. Because it
 * implements Function0<Unit>, an instance can be passed wherever a () -> Unit click callback is
 * expected.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

import com.fenrolix.android.entities.profile.UserProfileVO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabSelectAction(
    private val scope: CoroutineScope,
    private val onTabSelected: (UserProfileVO.ContentsTab) -> Unit,
    private val tab: UserProfileVO.ContentsTab,
    private val pagerState: PagerState,
    private val ro: UserProfileRO,
    private val parentScrollState: LazyListState,
    private val tradeHistoryListState: LazyListState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { scrollToTab(pagerState, tab, ro, parentScrollState, tradeHistoryListState) }
        // This runs as soon as launch returns and does not wait for the pager or list animations
        // to finish.
        onTabSelected(tab)
    }
}
