/*
 * Records a chart-expand analytics event tagged with the symbol, chart display mode, trade type
 * and a fixed trade-page location. It then saves the current order state to cache and opens the
 * full-screen chart for the symbol.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.orderExpandChartClick(
    processor: OrderActionProcessor,
    action: OrderExpandChartClickAction
) {
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.ChartScreenExpandClick,
        params = mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.ChartDisplayMode to action.selectedPriceType,
            AnalyticsEventParam.EventLocation to "trade_page",
            AnalyticsEventParam.TradeType to action.productType.analyticsType()
        )
    )
    // The collector is passed along, so cache saving can emit actions. The cache is written before
    // navigation is requested.
    processor.saveOrderCacheFromState(action.user, this, action.orderState)
    processor.orderRouter.navigateToSymbolFullChartPage(
        symbol = action.symbol,
        symbolName = action.selectedPriceType
    )
}
