/*
 * Subscribes to swap detail updates for the action's symbol, then emits a
 * ResponseStakeHedgeFlowDataAction holding the table flow for that symbol, so the receiver gets a
 * live stream rather than one value. Actions go out through an ActionFlowCollector bound to the
 * scope passed to invoke.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.Logger
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PreviewFlowDataScopeBlock(
    private val flowCollector: FlowCollector<Action>,
    private val action: RequestStakeHedgePreviewFlowDataAction,
    private val webSocketRepository: WebSocketRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = ActionFlowCollector(flowCollector, scope)

        Logger.d("StakeHedgePreview request PSwapDetail subscribe ${action.symbol}")
        // The subscription is made before the flow is looked up and emitted; requester, symbol and
        // reconnect come straight from the action.
        webSocketRepository.pSwapDetailSubscriber.subscribeMessage(
            action.requester,
            action.symbol,
            action.reconnect
        )

        val flow = webSocketRepository.table.pSwapDetailFlow(action.symbol)
        collector.emit(
            ResponseStakeHedgeFlowDataAction(
                pSwapFlow = flow
            )
        )
    }
}
