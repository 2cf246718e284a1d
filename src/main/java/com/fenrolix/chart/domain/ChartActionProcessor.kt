/*
 * Handles chart-related actions by exposing transformers, each of which takes the action stream
 * and returns follow-up actions. Construction hands a coroutine scope on the default dispatcher
 * and this processor to ChartActionMerger. A price-type change logs an analytics event, looks up
 * the instrument by symbol, rebuilds the compact and full chart URLs and emits a success action
 * carrying them. loadChartSettings builds the same URL pair, plus a stored loading-time flag, into
 * a Chart. The request, trace and clear steps are delegated to separate transformer classes that
 * receive repositories and this processor.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.chart.entities.Chart
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.data.config.fullChartUrl
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * The two repository parameters without val are not fields; they are read only while the property
 * initializers below run, and snapshotRepository stays captured by the price-type lambda.
 */
class ChartActionProcessor constructor(
    webSocketRepository: WebSocketRepository,
    snapshotRepository: SnapshotRepository,
    internal val analyticsHelper: AnalyticsHelper,
    private val deviceHelper: DeviceHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val remoteConfigRepository: RemoteConfigRepository
) : ActionProcessor<AppState>() {
    init {
        // Kotlin runs this init block before the property initializers declared below it, so the
        // transformer properties are still unassigned when the merger receives this.
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = ChartActionMerger(scope, this)
    }

    /**
     * Receives both repositories and this processor.
     */
    internal val requestDataFlowForChartAction: (Flow<Action>) -> Flow<Action> =
        RequestDataActionTransformer(
            webSocketRepository, snapshotRepository,
            processor = this
        )

    /** trace start */
    internal val startTraceChartUiLoading: (Flow<Action>) -> Flow<Action> = StartTraceActionTransformer()

    /** trace finish */
    internal val finishTraceChartDataLoading: (Flow<Action>) -> Flow<Action> = {
        FinishTraceFlowFilter(it).flatMapMerge { action -> FinishTraceChartDataLoadingHandler(this)(action) }
    }

    /**
     * flatMapMerge runs the inner flow for each change concurrently, so two quick changes can emit
     * their success actions in completion order rather than in arrival order.
     */
    internal val chartPriceTypeChange: (
            Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<ChartPriceTypeChangeAction>().flatMapMerge { action ->
            flow {
                // Analytics gets the raw price-type title and the symbol, with the event location
                // fixed to "trade_page".
                analyticsHelper.sendEvent(
                    AnalyticsEvent.ChartDisplayModeClick,
                    mapOf(
                        AnalyticsEventParam.ChartDisplayMode to action.priceType,
                        AnalyticsEventParam.Symbol to action.symbol,
                        AnalyticsEventParam.EventLocation to "trade_page",
                        AnalyticsEventParam.IsExpanded to action.isExpanded
                    )
                )
                // Converts the title string into a PriceType; the emitted action carries this
                // converted value, not the string.
                val priceType = PriceType.fromTitle(action.priceType)
                val instrument = snapshotRepository.getInstrument(action.symbol)
                // The arguments here match the fullChartUrl call below and both calls in
                // loadChartSettings, so a change to one should be made in all four.
                val chartUrl = deviceHelper.apiEndpoint.chartUrl(
                    symbol = action.symbol,
                    productType = instrument.productType,
                    pricePrecision = instrument.pricePrecision,
                    networkType = deviceHelper.networkType,
                    priceType = priceType,
                    chartFullUrl = remoteConfigRepository.chartFullUrl(),
                    enableWvbR230522 = remoteConfigRepository.enableWvbR230522()
                )
                val fullChartUrl = deviceHelper.apiEndpoint.fullChartUrl(
                    symbol = action.symbol,
                    productType = instrument.productType,
                    pricePrecision = instrument.pricePrecision,
                    networkType = deviceHelper.networkType,
                    priceType = priceType,
                    chartFullUrl = remoteConfigRepository.chartFullUrl(),
                    enableWvbR230522 = remoteConfigRepository.enableWvbR230522()
                )
                // Emitted only after both URLs are built; if anything above throws, the trailing
                // catch ends this action's flow and no success action is emitted.
                emit(
                    ChartPriceTypeChangeSuccessAction(
                        priceType,
                        chartUrl = chartUrl,
                        fullChartUrl = fullChartUrl
                    )
                )
            }.catch {
            }
        }
    }

    /**
     * Unlike the price-type path, this takes an InstrumentVO the caller already has instead of
     * looking it up by symbol.
     */
    internal suspend fun loadChartSettings(
        symbol: String,
        vo: InstrumentVO,
        priceType: PriceType
    ): Chart {
        val chartUrl = deviceHelper.apiEndpoint.chartUrl(
            symbol = symbol,
            productType = vo.productType,
            pricePrecision = vo.pricePrecision,
            networkType = deviceHelper.networkType,
            priceType = priceType,
            chartFullUrl = remoteConfigRepository.chartFullUrl(),
            enableWvbR230522 = remoteConfigRepository.enableWvbR230522()
        )
        val fullChartUrl = deviceHelper.apiEndpoint.fullChartUrl(
            symbol = symbol,
            productType = vo.productType,
            pricePrecision = vo.pricePrecision,
            networkType = deviceHelper.networkType,
            priceType = priceType,
            chartFullUrl = remoteConfigRepository.chartFullUrl(),
            enableWvbR230522 = remoteConfigRepository.enableWvbR230522()
        )
        // Falls back to false when the preference has never been stored.
        val enableChartLoadingTime = sharedPreferenceHelper.load(
            "ENABLE_CHART_LOADING_TIME", false
        )

        // The flag is passed positionally after named arguments, which Kotlin accepts only while
        // it stays in Chart.create's third parameter position.
        return Chart.create(
            webUrl = chartUrl,
            fullChartWebUrl = fullChartUrl,
            enableChartLoadingTime
        )
    }

    /**
     * Only the websocket repository is given here, together with this processor.
     */
    internal val clearDataFlowForChart: (Flow<Action>) -> Flow<Action> =
        ClearDataFlowForChartTransformer(
            webSocketRepository, processor = this
        )
}
