package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.repository.websocket.positionFlow
import com.fenrolix.core.repository.websocket.usdtMarginFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one success action for the adjust-funds screen. The position and margin flows are passed
 * on uncollected, so the receiver sees live values.
 */
internal suspend fun FlowCollector<Action>.requestAdjustFundsActions(
    processor: AdjustAssetActionProcessor,
    action: RequestAdjustFundsAction,
) {
    val position = positionFlow(
        table = processor.webSocketRepository.table,
        id = action.positionId
    )
    val instrument = processor.snapshotRepository.getInstrument(action.symbol)
    val marginableAndTickers = usdtMarginFlow(table = processor.webSocketRepository.table)
    // The chart URL uses the instrument's product type and price precision, so the instrument must
    // be fetched first.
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
            position = position,
            marginableAndTickers = marginableAndTickers,
            instrumentInfo = instrument,
            isFail = false,
            chartUrl = chartUrl,
            autoMarginMode = ""
        )
    )
}
