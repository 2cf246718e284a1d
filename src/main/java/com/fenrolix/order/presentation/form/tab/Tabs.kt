/*
 * Builds the read-only model for the order form's contents tab row from an OrderVO, then draws it
 * as an FDS tab row. orderFormContentsTabRO maps each ContentsTab to its red-dot flag and picks
 * the tab list and selected index by product type. OrderFormContentsTab draws one TabItem per
 * entry. Clicking a tab scrolls the contents list back to the top and reports the index and tab
 * through OrderFormContentsTabUserAction. orderFormContentsTabUserAction keeps the same handler
 * across recompositions until the passed action changes.
 */
package com.fenrolix.order.presentation.form.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.library.fds.parts.tab.FDSTabRow
import com.fenrolix.library.fds.parts.tab.TabItem
import com.fenrolix.library.fds.parts.tab.TabItemSize
import com.fenrolix.library.fds.parts.tab.TabRowType
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.state.OrderFormContentsState

import kotlinx.coroutines.launch

internal fun OrderVO.orderFormContentsTabRO(showPlaceholder: Boolean): OrderFormContentsTabRO =
    mutableMapOf<OrderVO.ContentsTab, Boolean>().apply {
        // Chart is always stored as false, so it never shows a red dot; the other three tabs take
        // their flags from the OrderVO.
        put(
            OrderVO.ContentsTab.Chart,
            false
        )
        put(
            OrderVO.ContentsTab.Events,
            showRedDotInEventsTab
        )
        put(OrderVO.ContentsTab.Social, showRedDotInSocialFeedTab)
        put(OrderVO.ContentsTab.Stats, showNewListingRedDotInStatsTab)
    }.let { redDotStateMap ->
        when (productType) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> {
                val perpetualSwapTabs = OrderFormContentsTabRO.perpetualTabs
                val contentsTab = contentsTabByProductType[productType]
                // indexOf gives -1 when the tab looked up for this product type is absent or not
                // in the list, and coerceIn raises -1 to 0, so the first tab is selected; a found
                // index such as 2 passes through unchanged.
                val selectedTabIndextIndex = perpetualSwapTabs.indexOf(contentsTab)
                    .coerceIn(perpetualSwapTabs.indices)
                OrderFormContentsTabRO(
                    productType = productType,
                    items = OrderFormContentsTabRO.perpetualTabs,
                    redDot = redDotStateMap,
                    selectedTabIndex = selectedTabIndextIndex,
                    showPlaceholder = showPlaceholder,
                )
            }
            ProductType.PRODUCT_TYPE_SPOT -> {
                val spotTabs = OrderFormContentsTabRO.spotTabs
                val contentsTab = contentsTabByProductType[productType]
                val selectedTabIndex = spotTabs.indexOf(contentsTab).coerceIn(spotTabs.indices)
                OrderFormContentsTabRO(
                    productType = productType,
                    items = OrderFormContentsTabRO.spotTabs,
                    redDot = redDotStateMap,
                    selectedTabIndex = selectedTabIndex,
                    showPlaceholder = showPlaceholder
                )
            }
            else -> OrderFormContentsTabRO.empty
        }
    }

@Composable
internal fun OrderFormContentsTab(
    modifier: Modifier = Modifier,
    contentsState: OrderFormContentsState,
    ro: OrderFormContentsTabRO,
    userAction: OrderFormContentsTabUserAction
) {
    val scope = rememberCoroutineScope()
    FDSTabRow(
        modifier = modifier,
        selectedIndex = ro.selectedTabIndex,
        type = ro.productType.tabRowType,
        size = TabItemSize.Small
    ) {
        ro.items.forEachIndexed { i, tab ->
            TabItem(
                modifier = Modifier
                    .prexPlaceholder(ro.showPlaceholder)
                    .taid(Accessibility.tabOrderFormChart(tab)),
                label = tab.title,
                selected = ro.selectedTabIndex == i,
                onClick = remember(
                    scope,
                    contentsState,
                    userAction,
                    i,
                    tab
                ) {
                    {
                        // Scroll the contents back to the top when a tab is selected
                        scope.launch {
                            // animateScrollToItem suspends, so it runs in a launched coroutine;
                            // onTabSelected below is called at once, without waiting for the
                            // scroll to finish.
                            contentsState.scrollState.animateScrollToItem(0)
                        }
                        userAction.onTabSelected(i, tab)
                    }
                },
                hasRedDot = tab.hasRedDot(ro = ro)
            )
        }
    }
}

/**
 * Perpetual swap gets a scrollable row with a border, and every other type gets a fixed row; the
 * when has no else branch, so each ProductType value needs its own case here.
 */
private val ProductType.tabRowType: TabRowType
    @Composable
    get() = when (this) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> TabRowType.Scrollable(
            showBorder = true
        )
        ProductType.PRODUCT_TYPE_SPOT -> TabRowType.Fixed
        ProductType.PRODUCT_TYPE_INDEX -> TabRowType.Fixed
        ProductType.PRODUCT_TYPE_INVALID -> TabRowType.Fixed
    }

private val OrderVO.ContentsTab.title: String
    @Composable
    get() = remember(this) {
        when (this) {
            OrderVO.ContentsTab.Events -> "Market news"
            OrderVO.ContentsTab.Social -> "Social"
            OrderVO.ContentsTab.Stats -> "Stats"
            OrderVO.ContentsTab.Chart -> "Chart"
        }
    }

@Composable
private fun OrderVO.ContentsTab.hasRedDot(ro: OrderFormContentsTabRO): Boolean =
    remember(ro.redDot) {
        // A tab with no entry in the map shows no red dot.
        ro.redDot[this] ?: false
    }

@Composable
internal fun orderFormContentsTabUserAction(action: BaseOrderUserAction): OrderFormContentsTabUserAction {
    // Returns the same implementation instance for as long as the same action is passed in.
    return remember(action) {
        OrderFormContentsTabUserActionImpl(action)
    }
}
