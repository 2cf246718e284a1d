/*
 * Builds the tab row for a user profile screen, with one Tab per ContentsTab entry. A tab counts
 * as selected when its ordinal equals the pager's current page, so entry order must match page
 * order. A click launches scrollToTab with the pager, parent list and trade-history list states,
 * then reports the tab through onClickTab. Tabs stay disabled while the profile shows its
 * placeholder.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.core.component.PrexTabRow
import com.fenrolix.core.component.prexTabRowStyle
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every state and the coroutine scope come from the caller; the class keeps no state of its own.
 */
internal class UserProfileTabRowSection(
    private val pagerState: PagerState,
    private val ro: UserProfileRO,
    private val coroutineScope: CoroutineScope,
    private val parentScrollState: LazyListState,
    private val tradeHistoryListState: LazyListState,
    private val onClickTab: (UserProfileVO.ContentsTab) -> Unit
) {
    /**
     * The given scope becomes the receiver of the block, so LazyItemScope members are available
     * inside it.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        return with(scope) {
            // Copies the default tab-row style and overrides only its background colour; the
            // height is fixed at 54dp.
            PrexTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                style = prexTabRowStyle().copy(backgroundColor = PrexTheme.color.neutral6),
                tabs = {
                    UserProfileVO.ContentsTab.entries.forEach { tab ->
                        val selected = pagerState.currentPage == tab.ordinal
                        // Selection is derived, not stored. For example, the entry with ordinal 1
                        // is selected while the pager is on page 1.
                        Tab(
                            selected = selected,
                            onClick = remember(
                                coroutineScope,
                                pagerState,
                                tab,
                                ro,
                                parentScrollState,
                                tradeHistoryListState,
                                onClickTab
                            ) {
                                {
                                    // Scrolling is launched because the click handler cannot
                                    // suspend. The remember keys rebuild this lambda whenever any
                                    // captured state, tab or callback changes.
                                    coroutineScope.launch {
                                        scrollToTab(
                                            pagerState = pagerState,
                                            tab = tab,
                                            ro = ro,
                                            parentScrollState = parentScrollState,
                                            tradeHistoryListState = tradeHistoryListState
                                        )
                                    }
                                    // Runs right after the launch, so the caller is notified
                                    // before scrolling finishes.
                                    onClickTab(tab)
                                }
                            },
                            enabled = !ro.showPlaceHolder,
                            text = { TabTitleContent(
                                tab = tab,
                                style = it,
                                pagerState = pagerState
                            )() }
                        )
                    }
                }
            )
        }
    }
}
