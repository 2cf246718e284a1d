/*
 * Turns the category part of the all-selections page state into a render object and draws it as a
 * pull-to-refresh lazy list. The list has a pinned sorting panel, a loading row, spacer padding
 * and one row per category. User events go out through UserAction: refresh, scroll start and stop,
 * sorting choice and category clicks.
 */
package com.fenrolix.trade.presentation.allSelection.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.AllSelectionsPageVO
import com.fenrolix.trade.presentation.allSelection.LocalAllSelectionTab
import com.fenrolix.trade.presentation.allSelection.aid
import com.fenrolix.trade.presentation.allSelection.selectionType
import com.fenrolix.trade.presentation.component.LoadingLazyColumn
import com.fenrolix.trade.presentation.component.categoryItem.ro
import com.fenrolix.trade.presentation.component.selection.CategorySelectionItem
import com.fenrolix.trade.presentation.component.selection.CategorySelectionItemRO
import com.fenrolix.trade.presentation.component.selection.SelectionSortingPanel
import com.fenrolix.trade.presentation.component.selection.ro

/**
 * isRefreshing is copied as is, and each category becomes a CategorySelectionItemRO in the same
 * order, so list indices match the click indices reported later. An empty category list gives a
 * list with only the header and spacers.
 */
fun AllSelectionsPageVO.categoryListTabRO(): CategoryListTabRO = CategoryListTabRO(
    isRefreshing = isRefreshing,
    sorting = categories.tabSortingVO.ro(),
    items = categories.items.map {
        CategorySelectionItemRO(it.ro())
    },
)

@Composable
fun CategoryListTab(
    modifier: Modifier = Modifier,
    ro: CategoryListTabRO,
    action: UserAction,
) {
    // With no tab provided, nothing is drawn. aid and selectionType below need a non-null
    // tab.
    val type = LocalAllSelectionTab.current ?: return
    val listState = rememberLazyListState()
    // The indicator follows ro.isRefreshing from state, so it only stops once the caller clears
    // that flag after onRefresh.
    val pullToRefreshState = rememberPullRefreshState(
        refreshing = ro.isRefreshing,
        onRefresh = action::onRefresh,
    )
    // Keyed on the scroll flag, the effect restarts on every change. On first composition the flag
    // is false, so onScrollFinished runs once before any scroll.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            action.onScrollStarted()
        } else {
            action.onScrollFinished()
        }
    }
    LoadingLazyColumn(
        modifier = modifier,
        lazyListState = listState,
        pullRefreshState = pullToRefreshState,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // The opaque background hides rows that scroll beneath the pinned panel.
        stickyHeader {
            SelectionSortingPanel(
                modifier = Modifier
                    .background(PrexTheme.color.neutral6)
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                horizontal = Arrangement.spacedBy(20.dp),
                ro = ro.sorting,
                onItemSelected = { index -> action.onSortingItemSelected(type.selectionType,index) },
                )
        }
        loading(ro.isRefreshing)

        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        itemsIndexed(
            items = ro.items,
        ) { index, item ->
            CategorySelectionItem(
                modifier = Modifier.singleClickable {
                    // Reports the row's position together with its category display name.
                    action.onClickCategoryItem(index, item.category.displayName)
                },
                aid = type.aid,
                ro = item
            )
            // Dividers go only between rows and never under placeholders. With three items,
            // lastIndex is 2, so dividers follow indices 0 and 1.
            if (!item.showPlaceholder) if (index < ro.items.lastIndex) PrexDivider(
                color = PrexTheme.color.neutral7,
            )
        }

        // Bottom padding after the last row.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
