package com.fenrolix.chart.domain

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.utils.productType
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import com.fenrolix.core.repository.websocket.spotDetailFlow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<Action>.requestDataFlowForChart(
    processor: ChartActionProcessor,
    action: RequestDataFlowForChartAction,
    webSocketRepository: WebSocketRepository,
    snapshotRepository: SnapshotRepository
) {
    // Every product type other than perpetual swap, not only spot, takes the spot path.
    val tickerFlow = if (action.symbol.productType != ProductType.PRODUCT_TYPE_PERPETUAL_SWAP) {
        // 가격 수신
        webSocketRepository.spotDetailSubscriber.subscribeMessage(
            action.requester,
            action.symbol,
            action.reconnect,
            !action.reconnect
        )
        // onStart emits an empty value, so collectors get an item before the first socket message
        // arrives.
        webSocketRepository.table.spotDetailFlow(action.symbol).onStart { emit(SpotVO.empty()) }
    } else {
        // 가격 수신
        webSocketRepository.pSwapDetailSubscriber.subscribeMessage(
            action.requester,
            action.symbol,
            action.reconnect,
            !action.reconnect
        )
        // Same empty-first seed as the spot branch, using PSwapVO.
        webSocketRepository.table.pSwapDetailFlow(action.symbol).onStart { emit(PSwapVO.empty()) }
    }

    val instrument = snapshotRepository.getInstrument(action.symbol)

    val data = processor.loadChartSettings(
        action.symbol,
        instrument,
        action.selectedPriceType
    )

    // The ticker flow is not collected here; it is handed over uncollected in the success action.
    emit(
        RequestDataFlowForChartSuccessAction(
            data,
            instrument,
            action.selectedPriceType,
            tickerFlow
        )
    )
}
