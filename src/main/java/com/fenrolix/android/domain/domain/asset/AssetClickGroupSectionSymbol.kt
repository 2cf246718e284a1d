/*
 * Handles a tap on a symbol in the assets group section. It sends AssetTradeCryptoClick with the
 * price, the tab name and the open and pending position counts. It then emits a PageNavigateAction
 * to the order page for that symbol. AssetClickGroupSectionSymbol carries all the data both steps
 * read.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

context(processor: AssetActionProcessor)
suspend fun assetClickGroupSectionSymbol(
    collector: FlowCollector<Action>,
    action: AssetClickGroupSectionSymbol
) = with(processor) {
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.AssetTradeCryptoClick,
        params = mapOf(
            AnalyticsEventParam.Symbol to action.symbolName,
            AnalyticsEventParam.UnitPrice to action.currentPrice.toPrexNumberOrNull().analyticsDoubleNumber(),
            AnalyticsEventParam.OrderStatus to action.yourPositionsTabTrackingName,
            AnalyticsEventParam.NumOpenPositions to action.numOpenPositions,
            AnalyticsEventParam.NumPendingPositions to action.numPendingPositions,
        )
    )

    collector.emit(
        PageNavigateAction(
            Page.OrderPage,
            mapOf(
                NavigationParamKey.Symbol.key to action.symbolName,
                NavigationParamKey.AnalyticsEventLocation.key to "assets_tab",
            )
        )
    )
}

/**
 * Action payload read by assetClickGroupSectionSymbol. yourPositionsTabTrackingName may be null
 * and is sent to analytics as OrderStatus unchanged.
 */
data class AssetClickGroupSectionSymbol(
    val symbolName: String,
    val currentPrice: String,
    val yourPositionsTabTrackingName: String?,
    val numOpenPositions: Int,
    val numPendingPositions: Int,
) : AssetAction()
