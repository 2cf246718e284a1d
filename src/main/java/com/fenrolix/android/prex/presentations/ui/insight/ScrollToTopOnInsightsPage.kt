/*
 * Animates the list to its first item only when the selected navigation item is the insights page,
 * and suspends until the scroll finishes.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.lazy.LazyListState
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.ItemRO
import com.fenrolix.core.navigation.Page

internal suspend fun scrollToTopOnInsightsPage(lazyListState: LazyListState, item: ItemRO) {
    if (item.page == Page.InsightsPage) lazyListState.animateScrollToItem(0)
}
