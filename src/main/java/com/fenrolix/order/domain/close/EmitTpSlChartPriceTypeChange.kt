/*
 * Handles a price-type change on the TP/SL chart. It logs the choice, turns the chosen title into
 * a PriceType and rebuilds the chart URL for the instrument. It then emits one success action
 * carrying both values.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.chartUrl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitTpSlChartPriceTypeChange(
    processor: CloseActionProcessor,
    action: TpSlChartPriceTypeChangeAction,
    collector: FlowCollector<Action>
) {
    // The raw title string is logged, not the parsed type, and IsExpanded is always false on this
    // path.
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.ChartDisplayModeClick,
        params = mapOf(
            AnalyticsEventParam.ChartDisplayMode to action.priceType,
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.EventLocation to action.eventLocation,
            AnalyticsEventParam.IsExpanded to false
        )
    )

    val priceType = PriceType.fromTitle(action.priceType)
    // The instrument supplies the product type and price precision that the URL needs. This path
    // emits no failure action, so an exception from this lookup or from the URL build reaches the
    // caller.
    val instrument = processor.snapshotRepository.getInstrument(action.symbol)
    // The URL also depends on the network type and on two remote-config values. It is rebuilt on
    // every change rather than reused.
    val chartUrl = processor.deviceHelper.apiEndpoint.chartUrl(
        symbol = action.symbol,
        productType = instrument.productType,
        pricePrecision = instrument.pricePrecision,
        networkType = processor.deviceHelper.networkType,
        chartFullUrl = processor.remoteConfigRepository.chartFullUrl(),
        enableWvbR230522 = processor.remoteConfigRepository.enableWvbR230522(),
        priceType = priceType
    )

    collector.emit(
        TpSlChartPriceTypeChangeSuccessAction(
            priceType = priceType,
            chartUrl = chartUrl
        )
    )
}
