/*
 * Prepares the adjust-funds screen for one position. It gets the position and USDT margin flows
 * and the instrument, builds a chart URL, and emits one success action with the chart closed and
 * an empty amount input.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.repository.websocket.positionFlow
import com.fenrolix.core.repository.websocket.usdtMarginFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestAdjustFundsActions(
    processor: AdjustAssetActionProcessor,
    action: RequestAdjustFundsAction,
) {
    val position = processor.webSocketRepository.table.positionFlow(action.positionId)
    val instrument = processor.snapshotRepository.getInstrument(action.symbol)
    val marginableAndTickers = processor.webSocketRepository.table.usdtMarginFlow()
    // The URL needs the instrument's product type and price precision, so the instrument is loaded
    // first. The network type and two remote config values are passed as well.
    val chartUrl = processor.deviceHelper.apiEndpoint.chartUrl(
        symbol = action.symbol,
        productType = instrument.productType,
        pricePrecision = instrument.pricePrecision,
        networkType = processor.deviceHelper.networkType,
        chartFullUrl = processor.remoteConfigRepository.chartFullUrl(),
        enableWvbR230522 = processor.remoteConfigRepository.enableWvbR230522(),
    )
    emit(
        RequestAdjustFundsInfoSuccessAction(
            positionFlow = position,
            marginFlow = marginableAndTickers,
            instrumentVO = instrument,
            isChartOpened = false,
            chartWebUrl = chartUrl,
            initInputAmount = ""
        )
    )
}
