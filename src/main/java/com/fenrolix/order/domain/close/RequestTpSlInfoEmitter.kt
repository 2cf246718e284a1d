/*
 * Gathers the TP/SL info a screen needs for one symbol and emits it as one success action. Live
 * data comes from the websocket repository's table, instrument settings from the snapshot
 * repository, and chart settings from the remote config and device helper. The position,
 * pending-order map and pSwap detail flows are passed on uncollected, so whoever handles the
 * success action subscribes to them. The position, order, pSwap and instrument values are read
 * once, at call time.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.repository.websocket.pSwap
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import com.fenrolix.core.repository.websocket.pendingOrder
import com.fenrolix.core.repository.websocket.position
import com.fenrolix.core.repository.websocket.positionFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow

/**
 * Fetches position/instrument/pswap/pending-order data and emits RequestTpSlInfoSuccessAction.
 */
internal suspend fun FlowCollector<Action>.emitRequestTpSlInfo(
    action: RequestTpSlInfoAction,
    processor: CloseActionProcessor,
) {
    // A null or empty position id yields an empty flow, so the success action always carries a
    // non-null position flow.
    val positionDetail = action.positionId?.takeIf { it.isNotEmpty() }?.let {
        processor.webSocketRepository.table.positionFlow(it)
    } ?: emptyFlow()
    val pSwapDetail = processor.webSocketRepository.table.pSwapDetailFlow(action.symbol)
    val instrument = processor.snapshotRepository.getInstrument(action.symbol)
    // The chart URL depends on the instrument's product type and price precision, so the
    // instrument has to be fetched before this call.
    val chartUrl = processor.deviceHelper.apiEndpoint.chartUrl(
        symbol = action.symbol,
        productType = instrument.productType,
        pricePrecision = instrument.pricePrecision,
        networkType = processor.deviceHelper.networkType,
        chartFullUrl = processor.remoteConfigRepository.chartFullUrl(),
        enableWvbR230522 = processor.remoteConfigRepository.enableWvbR230522(),
    )
    // A missing position, order or pSwap row becomes an empty value object rather than null, so
    // later field reads need no null checks.
    val position = action.positionId?.let { processor.webSocketRepository.table.position(it) }
        ?: PositionVO.empty()
    val openOrder = action.orderId?.let { processor.webSocketRepository.table.pendingOrder(it) }
        ?: PendingOrderVO.empty()
    val pSwap = processor.webSocketRepository.table.pSwap(action.symbol) ?: PSwapVO.empty()

    // A position id wins over an order id. With both set, the position's average entry price is
    // used. With neither set, the entry price is zero.
    val entryPrice = if (action.positionId.isNotNullOrEmpty()) {
        position.avgEntryPrice
    } else if (action.orderId.isNotNullOrEmpty()) {
        openOrder.triggerPrice
    } else {
        PrexNumber.ZERO
    }

    // A zero or unparsable closing price counts as absent
    val closingPrice = action.closingPrice
        ?.toPrexNumber()?.takeIf { it.isNotZero() }
    // The closing price takes priority for the displayed text. For example, with no closing price
    // and a position id, the average entry price is formatted to the instrument's price precision.
    val priceText = (closingPrice ?: entryPrice).toString(instrument.pricePrecision)
    // The arguments are positional, so their order must match the success action's constructor. An
    // absent closing price is sent as zero, while the text still shows the fallback entry price.
    emit(
        RequestTpSlInfoSuccessAction(
            pSwapDetail,
            positionDetail,
            processor.webSocketRepository.table.pendingOrderMapFlow,
            pSwap,
            position,
            instrument,
            false,
            chartUrl,
            closingPrice ?: PrexNumber.ZERO,
            priceText,
            openOrder,
        ),
    )
}
