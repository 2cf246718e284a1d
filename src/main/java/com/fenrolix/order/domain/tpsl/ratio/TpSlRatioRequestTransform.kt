/*
 * Turns a ratio-info request action into a one-shot flow. The flow gathers the instrument
 * snapshot, live instrument and pending-order state, builds the chart URL, and emits one success
 * action carrying both snapshots and the live flows. invoke casts the action and builds the flow
 * through loadTpSlRatioInfo. HTTP errors go to the processor's dispatcher as an ErrorAction. Any
 * other exception is printed, so the returned flow ends instead of failing downstream.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.repository.websocket.pSwap
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import com.fenrolix.core.repository.websocket.pendingOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class TpSlRatioRequestTransform(private val processor: TpSlRatioActionProcessor) {

    operator fun invoke(action: Action): Flow<Action> {
        // Unchecked cast: any other action type throws here, before a flow is built, so callers
        // must pass only ratio-info requests.
        action as RequestTpSlRatioInfoAction
        // catchHttpError is declared on HttpErrorHandler, which the processor implements
        return with(processor) {
            loadTpSlRatioInfo(processor, action).catchHttpError {
                // A null message falls back to fixed text so the ErrorAction always carries one.
                processor.dispatcher.dispatch(ErrorAction(it.message ?: "Unknown Error"))
            }
        }.catch { cause ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
    }

    private fun loadTpSlRatioInfo(
        processor: TpSlRatioActionProcessor,
        action: RequestTpSlRatioInfoAction
    ): Flow<Action> = flow {

        // These two flows are only obtained here, never collected; they travel inside the response
        // for a consumer to collect.
        val pSwapFlow = processor.webSocketRepository.table.pSwapDetailFlow(action.symbol)
        val pendingOrderFlow = processor.webSocketRepository.table.pendingOrderMapFlow

        val pSwapVO = processor.snapshotRepository.getInstrument(action.symbol)
        val endpoint = processor.deviceHelper.apiEndpoint
        val symbol = action.symbol
        val type = pSwapVO.productType
        val precision = pSwapVO.pricePrecision
        val networkType = processor.deviceHelper.networkType
        val chartFullUrl = processor.remoteConfigRepository.chartFullUrl()
        val enableWvbR230522 = processor.remoteConfigRepository.enableWvbR230522()
        val chartUrl = endpoint.chartUrl(
            symbol = symbol,
            productType = type,
            pricePrecision = precision,
            networkType = networkType,
            enableWvbR230522 = enableWvbR230522,
            chartFullUrl = chartFullUrl,
        )

        // When there is no orderId, or the table has no such order, the empty placeholder order is
        // used, so the response never holds null.
        val pendingOrderVO = action.orderId?.let {
            processor.webSocketRepository.table.pendingOrder(it)
        } ?: PendingOrderVO.empty()

        val instrumentVO = processor.webSocketRepository.table.pSwap(action.symbol) ?: PSwapVO.empty()
        val initPriceRatio = action.initPriceRatio.toPrexNumber(PrexNumber.ZERO)
        val response = ResponseTpSlRatioInfoSuccessAction(
            action.symbol,
            action.orderId,
            action.tpSlOrderId,
            action.tpSlPageCategory,
            initPriceRatio,
            chartUrl,
            pSwapVO,
            instrumentVO,
            pendingOrderVO,
            pSwapFlow,
            pendingOrderFlow,
            action.orderAttributionType
        )

        // Exactly one value is emitted, so the flow completes right after it.
        emit(response)
    }

}
