/*
 * Relays each emitted map of PendingOrderVO entries through the owner's
 * pswapOrderTableDeltaResolver. If the resolver yields a non-null result, it becomes the
 * pswapOrder field of a TableUpdates inside an AppMessage broadcast in DISPOSABLE mode.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class PswapOrderTableFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PrexMutableMap<String, PendingOrderVO>> {
    override suspend fun emit(value: PrexMutableMap<String, PendingOrderVO>) {
        // Other TableUpdates fields are left at their defaults, and a null resolver result sends
        // nothing.
        owner.pswapOrderTableDeltaResolver.handleUpdate(value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        pswapOrder = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
