/*
 * Builds the trade home screen's tab header row and its matching swipeable pages. A `TabRO` is
 * derived from `TradeHomePageVO`: the tab list, the selected tab, whether titles show as
 * placeholders, and whether the row is visible. `TradeTabRow` and `TabContentPager` should receive
 * the same `TabRO` and `PagerState`, so that tab index and page index point at the same
 * `TradeHomeTab`. Tapping a tab scrolls the pager, and swiping the pager moves the selection
 * indicator.
 */
package com.fenrolix.trade.presentation.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexTabRow
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexTabRowStyle
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.trade.entities.TradeHomePageVO
import kotlinx.coroutines.launch

internal val TradeHomeTab.title: String
    get() = when (this) {
        TradeHomeTab.PSwap -> "Perpetual"
        TradeHomeTab.Spot -> "Spot"
    }

internal fun TradeHomeTab.getAid() = when (this) {
    TradeHomeTab.PSwap -> "perpetual"
    TradeHomeTab.Spot -> "spot"
}

internal val TradeHomeTab.analytics: String
    get() = when (this) {
        TradeHomeTab.PSwap -> "perpetual"
        TradeHomeTab.Spot -> "spot"
    }

internal fun TradeHomePageVO.tabRO(): TabRO {
    // Titles show as placeholders only when lazy loading is off and the selected tab has no
    // symbols yet.
    return TabRO(
        tradeHomeTabs = TradeHomeTab.entries.toList(),
        selected = this.selectedTab(),
        showPlaceholder = !isLazyLoadingEnabled && selectedTabSymbolSize <= 0,
        isShow = isShowTab()
    )
}

internal fun TradeHomePageVO.selectedTab(): TradeHomeTab {
    // Spot-only regulation forces Spot, whatever tab was stored.
    return if (regulationVO.regulationStatus.isSpotOnlyRegulation()) {
        TradeHomeTab.Spot
    } else {
        // The stored tab is matched by ordinal position. The exhaustive `when` blocks above imply
        // two entries, so an ordinal of 2 or more falls back to PSwap.
        TradeHomeTab.entries.getOrNull(selectedProductTypeTab.ordinal) ?: TradeHomeTab.PSwap
    }
}

internal fun TradeHomePageVO.isShowTab(): Boolean {
    // The row is hidden under spot-only regulation. With lazy loading on, it appears only once
    // `listVO.selections` is non-empty.
    return if (regulationVO.regulationStatus.isSpotOnlyRegulation()) {
        false
    } else {
        if (isLazyLoadingEnabled) listVO.selections.isNotEmpty()
        else true
    }
}

@Composable
internal fun TradeTabRow(
    modifier: Modifier = Modifier,
    ro: TabRO,
    pagerState: PagerState,
    onClickTabItem: (Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Reading `currentPage` recomposes on swipes, keeping the indicator on the visible page.
    val pagerIndex = pagerState.currentPage
    PrexTabRow(
        modifier = modifier,
        selectedTabIndex = pagerIndex,
        style = prexTabRowStyle(dividerThickness = 2.dp)
    ) { style ->
        ro.tradeHomeTabs.forEachIndexed { index, tab ->
            val selected = index == pagerState.currentPage
            Tab(
                selected = selected,
                onClick = singleClickable {
                    scope.launch {
                        // `onClickTabItem` runs in `invokeOnCompletion`, so it fires after the
                        // scroll finishes, and also if the scroll is cancelled.
                        pagerState.scrollToPage(index)
                    }.invokeOnCompletion {
                            onClickTabItem.invoke(index)
                    }
                },
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PrexText(
                            text = tab.title,
                            modifier = Modifier
                                .prexPlaceholder(ro.showPlaceholder)
                                .tabTaid(tab.getAid()),
                            color = style.tabTextColor(selected = selected),
                            style = style.textStyle,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            )
        }
    }
}

@Composable
internal fun TabContentPager(
    modifier: Modifier = Modifier,
    ro: TabRO,
    state: PagerState,
    content: @Composable PagerScope.(TradeHomeTab) -> Unit
) {
    HorizontalPager(state = state, modifier = modifier) { index ->
        ro.tradeHomeTabs.getOrNull(index)?.let {
            content.invoke(this, it)
        }
    }
}
