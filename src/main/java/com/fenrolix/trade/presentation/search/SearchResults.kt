/*
 * Builds the search screen's display model from a SearchPageVO and renders it as one lazy list: an
 * optional recent-history block, a pinned tab row, then a result section. resultRO maps the page
 * into a SearchResultsRO. SearchResults reads the OEQ256 experiment variant and picks the V1 or V2
 * result section. V1 shows the flat symbol list. V2 splits results into perpetual and spot groups,
 * but falls back to the flat list for Favorites and PositionsOpened. Each section emits the empty
 * item instead of results when its inputs have nothing to show.
 */
package com.fenrolix.trade.presentation.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.ExperimentKey
import com.fenrolix.analytics.ExperimentVariant
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalExperimentHelper
import com.fenrolix.helpers.variantAsState
import com.fenrolix.trade.entities.SearchPageVO
import com.fenrolix.trade.presentation.component.selection.selection
import com.fenrolix.trade.presentation.search.item.empty
import com.fenrolix.trade.presentation.search.item.perpResultItemsRO
import com.fenrolix.trade.presentation.search.item.searchResultItemsV1
import com.fenrolix.trade.presentation.search.item.searchResultItemsV2
import com.fenrolix.trade.presentation.search.item.spotResultItemsRO

/**
 * The flat items list is mapped from symbolSearchResult alongside the perp and spot groups, so
 * either result section can render from the same model.
 */
internal fun SearchPageVO.resultRO(): SearchResultsRO {
    return SearchResultsRO(
        query = query,
        tabRO = searchTabRO(),
        recentHistoryRO = recentHistoryRO(),
        perpItems = perpResultItemsRO(),
        spotItems = spotResultItemsRO(),
        items = symbolSearchResult.map { it.selection() },
    )
}

@Composable
internal fun SearchResults(
    modifier: Modifier = Modifier,
    state: LazyListState,
    ro: SearchResultsRO,
    action: SearchUserAction,
) {
    // Read as state so that a change in the assigned variant recomposes the list with the other
    // result section.
    val experimentVariant by
        variantAsState(LocalExperimentHelper.current, ExperimentKey.OEQ256)

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = 12.dp),
    ) {
        /* Recent History */
        itemConditional(ro.recentHistoryRO.visible) {
            RecentHistory(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                ro = ro.recentHistoryRO,
                userAction = action
            )
            // The spacer sits inside the conditional item, so the 20dp gap disappears together
            // with the history block.
            Spacer(modifier = Modifier.height(20.dp))
        }

        /* Rounded Tab */
        stickyHeader {
            // The background fill keeps rows that scroll under the pinned header from showing
            // through it.
            SearchRoundedTab(
                ro = ro.tabRO,
                onClickTabItem = action::onClickSearchTab,
                modifier = Modifier
                    .background(PrexTheme.fdsColor.bgDefaultLevel0)
                    .padding(top = 8.dp, bottom = 16.dp),
            )
        }

        /* Search Result items */
        when (experimentVariant) {
            // AsIs, AsIs2 and any variant not matched here all get the V1 section; only ToBe
            // switches to V2.
            ExperimentVariant.AsIs,
            ExperimentVariant.AsIs2,
            -> {
                resultItemSectionV1(
                    ro = ro,
                    userAction = action,
                )
            }
            ExperimentVariant.ToBe -> {
                resultItemSectionsV2(
                    ro = ro,
                    userAction = action,
                )
            }
            else -> {
                resultItemSectionV1(
                    ro = ro,
                    userAction = action,
                )
            }
        }
    }
}

/**
 * Emits either the empty item or the flat V1 result rows, never both; the early return skips the
 * rows when items is empty.
 */
internal fun LazyListScope.resultItemSectionV1(
    ro: SearchResultsRO,
    userAction: SearchUserAction,
) {
    /* Empty item. */
    if (ro.items.isEmpty()) {
        return empty(
            ro = ro,
            userAction = userAction,
        )
    }

    /* Symbol result items. */
    searchResultItemsV1(
        selectedTabType = ro.tabRO.selectedTabType,
        items = ro.items,
        userAction = userAction,
    )
}

/**
 * The empty check looks only at the perp and spot groups. On Favorites or PositionsOpened, the
 * empty item therefore shows when both groups are hidden, even if items has entries. The flat list
 * renders whenever either group is visible.
 */
internal fun LazyListScope.resultItemSectionsV2(
    ro: SearchResultsRO,
    userAction: SearchUserAction,
) {
    /* Empty item. */
    if (!ro.perpItems.visible && !ro.spotItems.visible) {
        return empty(
            ro = ro,
            userAction = userAction,
        )
    }

    when (ro.tabRO.selectedTabType) {
        SearchTabTypeRO.SearchAll -> {
            searchResultItemsV2(
                selectedTabType = ro.tabRO.selectedTabType,
                results = ro.perpItems,
                userAction = userAction,
            )
            // Separator between the perpetual and spot groups on the All tab: 24dp above the
            // divider, 4dp below.
            item {
                Spacer(modifier = Modifier.height(24.dp))
                Divider(color = PrexTheme.fdsColor.bgFillLevel0)
                Spacer(modifier = Modifier.height(4.dp))
            }
            searchResultItemsV2(
                selectedTabType = ro.tabRO.selectedTabType,
                results = ro.spotItems,
                userAction = userAction,
            )
        }
        // These tabs keep the flat V1 rows even under the V2 variant.
        SearchTabTypeRO.Favorites,
        SearchTabTypeRO.PositionsOpened,
        -> {
            searchResultItemsV1(
                selectedTabType = ro.tabRO.selectedTabType,
                items = ro.items,
                userAction = userAction,
            )
        }
        SearchTabTypeRO.Perpetual -> {
            searchResultItemsV2(
                selectedTabType = ro.tabRO.selectedTabType,
                results = ro.perpItems,
                userAction = userAction,
            )
        }
        SearchTabTypeRO.Spot -> {
            searchResultItemsV2(
                selectedTabType = ro.tabRO.selectedTabType,
                results = ro.spotItems,
                userAction = userAction,
            )
        }
    }
}
