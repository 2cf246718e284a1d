/*
 * Turns a pending-order list value object into render data and emits it into a lazy list as a
 * header item followed by one card per order. pendingOrderCardListRO maps the VO's header and
 * items, and PendingOrderCardList adds the header and then delegates the cards to Items. Each card
 * is tagged with a PendingOrderCardItemIndex built from the symbol index and the card's position.
 * pendingOrderCardListUserAction builds one symbol's action object from the collection model.
 * Clicking the symbol sends an analytics event and then dispatches navigation to the order page.
 * Preview renders the list with preview data inside the theme and a sheet controller.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderListVO
import com.fenrolix.android.entities.pendingOrderItem.openPendingOrderCount
import com.fenrolix.android.entities.pendingOrderItem.openPositionCount
import com.fenrolix.android.prex.analytics.trackingName
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.pendingOrderCardCollectionUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.previewPendingOrderCardCollectionModel
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme

/**
 * The header is built from the whole VO, and items are converted in their original order, so card
 * positions match the VO's item indices.
 */
fun PendingOrderListVO.pendingOrderCardListRO(): PendingOrderCardListRO = PendingOrderCardListRO(
    headerRO = pendingOrderCardListHeaderRO(),
    items = items.map { item ->
        item.pendingOrderCardItemRO()
    }
)

/**
 * This is a LazyListScope extension, not a composable, so it adds lazy items straight into the
 * caller's list; several symbols can share one LazyColumn, each told apart by symbolIndex.
 */
fun LazyListScope.PendingOrderCardList(
    modifier: Modifier = Modifier,
    symbolIndex: Int,
    ro: PendingOrderCardListRO,
    userAction: PendingOrderCardCollectionUserAction
) {
    item {
        // The action is looked up by symbolIndex, so the header click belongs to the symbol as a
        // whole rather than to any card.
        val action = (userAction.listUserAction(index = symbolIndex))
        // The click lambda is remembered with action as its key, so it is recreated only when the
        // action object changes, not on every recomposition.
        PendingOrderCardListHeader(
            modifier = modifier,
            index = symbolIndex,
            ro = ro.headerRO,
            onClick = remember(action) { { action.onClickSymbol() } }
        )
        // This gap is inside the same lazy item as the header, so the header and its spacing
        // scroll as one unit.
        Spacer(modifier = Modifier.height(12.dp))
    }
    Items(
        modifier = modifier,
        symbolIndex = symbolIndex,
        items = ro.items,
        userAction = userAction
    )
}

// One card per pending order item, each followed by a 12dp gap.
private fun LazyListScope.Items(
    modifier: Modifier = Modifier,
    symbolIndex: Int,
    items: List<PendingOrderCardItemRO>,
    userAction: PendingOrderCardCollectionUserAction
) {
    // Here index is the card's position within this symbol's list; for example, the third card of
    // symbol 1 gets PendingOrderCardItemIndex(1, 2).
    itemsIndexed(items) { index, itemRO ->
        val action = userAction.listUserAction(index = symbolIndex)
        PositionCardItem(
            modifier,
            itemRO,
            PendingOrderCardItemIndex(symbolIndex, index),
            action
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun pendingOrderCardListUserAction(
    index: Int,
    model: PendingOrderCardCollectionModel
): PendingOrderCardListUserAction = remember(index, model) {
    object : PendingOrderCardListUserAction {
        @Composable
        override fun itemUserAction(): PendingOrderCardItemUserAction {
            // Item actions come from the same model, so the cards and the symbol click act on
            // shared state.
            return pendingOrderCardItemUserAction(model = model)
        }

        // Logs the symbol click and opens the order page for that symbol.
        override fun onClickSymbol() {
            // If index is past the end of collections, for example after the list shrank, the
            // click does nothing: no event is sent and no navigation happens.
            val item = model.vo.collections.getOrNull(index) ?: return
            val instrumentVO = item.instrumentVO

            // The position counts come from the whole model VO rather than from this symbol, and
            // the unit price is the item's pSwapVO mid price.
            model.analyticsHelper.sendEvent(
                AnalyticsEvent.AssetTradeCryptoClick,
                mapOf(
                    AnalyticsEventParam.Symbol to instrumentVO.symbol,
                    AnalyticsEventParam.UnitPrice to analyticsDoubleNumber(item.pSwapVO.midPrice),
                    AnalyticsEventParam.OrderStatus to PositionsTab.OPEN.trackingName,
                    AnalyticsEventParam.NumOpenPositions to model.vo.openPositionCount(),
                    AnalyticsEventParam.NumPendingPositions to model.vo.openPendingOrderCount()
                )
            )

            // The navigation parameters carry the symbol, the fixed location "assets_tab" and the
            // symbol attribution type.
            model.dispatcher.dispatch(
                PageNavigateAction(
                    page = Page.OrderPage,
                    param = mapOf(
                        NavigationParamKey.Symbol.key to instrumentVO.symbol,
                        NavigationParamKey.AnalyticsEventLocation.key to "assets_tab",
                        NavigationParamKey.OrderAttributionType.key to OrderAttributionType.ASSET_PERP_POSITION_SYMBOL
                    )
                )
            )
        }
    }
}

@Composable
private fun Preview() {
    val bottomSheetState = rememberBottomSheetState()
    // Supplies a SheetController through LocalSheetController for the previewed content.
    val controller = remember(bottomSheetState) { SheetController(bottomSheetState) }
    PrexTheme {
        CompositionLocalProvider(
            LocalSheetController provides controller
        ) {
            val userAction = pendingOrderCardCollectionUserAction(previewPendingOrderCardCollectionModel)
            LazyColumn {
                PendingOrderCardList(
                    modifier = Modifier,
                    symbolIndex = 0,
                    ro = PendingOrderCardListRO.preview,
                    userAction = userAction
                )
            }
        }
    }
}
