/*
 * Emits a navigation to the order page for the symbol last saved in shared preferences. The
 * navigation also carries the assets tab as its analytics location and the perpetual-trade order
 * attribution.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetActionProcessor.emitAssetClickTradeNow(
    collector: FlowCollector<Action>
) {
    // If nothing is stored under this key, the default is BTC converted by
    // currencyToPerpetualSymbol, so the order page still gets a symbol on a first visit.
    val latestSymbol: String = sharedPreferenceHelper.load(
        "PREFERENCE_KEY_ORDER_FORM_LATEST_VISIT_SYMBOL",
        "BTC".currencyToPerpetualSymbol()
    )

    collector.emit(
        PageNavigateAction(
            Page.OrderPage,
            mapOf(
                NavigationParamKey.Symbol.key to latestSymbol,
                NavigationParamKey.AnalyticsEventLocation.key to "assets_tab",
                NavigationParamKey.OrderAttributionType.key to OrderAttributionType.ASSET_PERP_TRADE,
            )
        )
    )
}
