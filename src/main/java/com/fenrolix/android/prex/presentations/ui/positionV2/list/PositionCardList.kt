/*
 * Turns a position list value object into render objects and lays them out as rows of a lazy list:
 * a header row, a trading-paused banner row, then one card row per position, with 12dp gaps. It
 * also builds the list-level user action object, which sends analytics and dispatches navigation
 * to the order page, or opens the paused-trading notice in a browser. The mapping function must
 * produce a `PositionCardListRO` before `PositionCardList` can render it. `symbolIndex` is passed
 * down to the header, the banner and every card, and the previews render the list under a sheet
 * controller.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.positionItem.PositionListVO
import com.fenrolix.android.entities.positionItem.openOrderCount
import com.fenrolix.android.entities.positionItem.openPositionCount
import com.fenrolix.android.prex.analytics.trackingName
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.positionCardCollectionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme

/**
 * Each part is mapped on its own, and `map` keeps the order of `items`, so a card's index later
 * matches its position in the value object's list.
 */
internal fun PositionListVO.positionCardListRO(): PositionCardListRO {
    val headerRO = positionCardListHeaderRO()
    val tradingPausedRO = tradingPausedBannerRO()
    val itemRO = items.map { it.positionCardItemRO() }
    return PositionCardListRO(headerRO, tradingPausedRO, itemRO)
}

/**
 * As a `LazyListScope` extension it adds rows to the enclosing `LazyColumn` instead of composing
 * its own list. The header and banner rows are always added, and what they show depends on their
 * RO; the second preview passes an empty header RO.
 */
internal fun LazyListScope.PositionCardList(
    modifier: Modifier = Modifier,
    symbolIndex: Int,
    ro: PositionCardListRO,
    userAction: PositionCardCollectionUserAction,
) {
    item {
        PositionCardListHeader(modifier, symbolIndex, ro.headerRO, userAction)
    }
    item {
        TradingPausedBanner(modifier, symbolIndex, ro.tradingPausedBannerRO, userAction)
        // The spacer lives in the banner's row, so the 12dp gap before the first card is part of
        // that row.
        Spacer(Modifier.height(12.dp))
    }
    Items(modifier, symbolIndex, ro.items, userAction)
}

private fun LazyListScope.Items(
    modifier: Modifier = Modifier,
    symbolIndex: Int,
    items: List<PositionCardItemRO>,
    userAction: PositionCardCollectionUserAction,
) {
    // `idx` is the card's position within this list only, and it is paired with `symbolIndex`; for
    // example, the third card under `symbolIndex` 2 gets `PositionCardItemIndex(2, 2)`.
    itemsIndexed(items) { idx, item ->
        val itemUserAction = userAction.listUserAction(symbolIndex)
        PositionCardItem(modifier, item, PositionCardItemIndex(symbolIndex, idx), itemUserAction)
        // Every card, including the last, is followed by a 12dp gap.
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
fun positionCardListUserAction(
    index: Int,
    model: PositionCardCollectionModel,
): PositionCardListUserAction {
    // The anonymous object captures `index` and `model`, so keying `remember` on both rebuilds it
    // when either changes; without the keys, clicks would use stale values.
    return remember(index, model) {
        object : PositionCardListUserAction {
            /**
             * Composable because it calls `positionCardItemUserAction`, so it must be invoked from
             * composition and not from a click callback.
             */
            @Composable
            override fun itemUserAction(): PositionCardItemUserAction {
                return positionCardItemUserAction(model)
            }

            override fun onClickSymbol() {
                // The collection is read at click time; if `index` is no longer in range, the
                // click does nothing, with no analytics and no navigation.
                val vo = model.vo.collections.getOrNull(index) ?: return
                // The event is sent before navigating. The open position and order counts come
                // from the whole `model.vo`, not just this symbol's collection.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.AssetTradeCryptoClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to vo.instrumentVO.symbol,
                        AnalyticsEventParam.UnitPrice to analyticsDoubleNumber(vo.pSwapVO.midPrice),
                        AnalyticsEventParam.OrderStatus to PositionsTab.OPEN.trackingName,
                        AnalyticsEventParam.NumOpenPositions to model.vo.openPositionCount(),
                        AnalyticsEventParam.NumPendingPositions to model.vo.openOrderCount()
                    )
                )
                // Opens the order page for the same symbol, tagged with the assets-tab location
                // and the asset perp position attribution type.
                model.dispatcher.dispatch(
                    PageNavigateAction(
                        page = Page.OrderPage,
                        param = mapOf<String, Any>(
                            NavigationParamKey.Symbol.key to vo.instrumentVO.symbol,
                            NavigationParamKey.AnalyticsEventLocation.key to "assets_tab",
                            NavigationParamKey.OrderAttributionType.key to OrderAttributionType.ASSET_PERP_POSITION_SYMBOL,
                        )
                    )
                )
            }

            /**
             * Needs no index lookup: the notice URL comes from the shared config in `model.vo`.
             */
            override fun onClickTradingPausedBannerLearnMore() {
                model.dispatcher.dispatch(
                    OpenBrowserAction(
                        url = model.vo.configVO.tradingPausedNoticeUrl
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val bottomSheetState = rememberBottomSheetState()
    // Keyed on the sheet state, so the same controller is kept across recompositions.
    val controller = remember(bottomSheetState) { SheetController(bottomSheetState) }
    PrexTheme {
        // The list is rendered under a sheet controller supplied through `LocalSheetController`.
        CompositionLocalProvider(LocalSheetController provides controller) {
            // Builds the collection-level actions from the preview model so that clicks in the
            // preview have a handler.
            val userAction = positionCardCollectionUserAction(previewPositionCardCollectionModel)
            LazyColumn {
                PositionCardList(
                    modifier = Modifier,
                    symbolIndex = 0,
                    ro = PositionCardListRO.preview,
                    userAction = userAction
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_NoHeader() {
    val bottomSheetState = rememberBottomSheetState()
    val controller = remember(bottomSheetState) { SheetController(bottomSheetState) }
    PrexTheme {
        CompositionLocalProvider(LocalSheetController provides controller) {
            val userAction = positionCardCollectionUserAction(previewPositionCardCollectionModel)
            LazyColumn {
                PositionCardList(
                    modifier = Modifier,
                    symbolIndex = 0,
                    ro = PositionCardListRO.preview.copy(headerRO = PositionCardListHeaderRO.empty),
                    userAction = userAction
                )
            }
        }
    }
}
