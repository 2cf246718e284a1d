/*
 * Turns every emitted OrderBookVO into an OrderBookSnapshot via fromVO and broadcasts it through
 * the owning protocol as a disposable AppMessage whose TableUpdates carries only orderbook.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.order.OrderBookVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.OrderBookSnapshot
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class OrderBookFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<OrderBookVO> {
    override suspend fun emit(snapshot: OrderBookVO) {
        // No delta resolver is consulted here, so every emission produces a message.
        owner.broadcastAppMessage(
            R230522ProtocolTypes.AppMessage(
                tableUpdates = R230522ProtocolTypes.TableUpdates(
                    orderbook = OrderBookSnapshot.fromVO(snapshot),
                )
            ),
            SendMessageMode.DISPOSABLE
        )
    }
}
