/*
 * Pipes each emitted map of SpotPendingOrderVO entries through the owner's
 * spotOrderTableDeltaResolver. When it returns something, that result is broadcast as the
 * spotOrder table update of a DISPOSABLE AppMessage.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class SpotOrderTableFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PrexMutableMap<String, SpotPendingOrderVO>> {
    override suspend fun emit(value: PrexMutableMap<String, SpotPendingOrderVO>) {
        // Other TableUpdates fields keep their defaults, and a null resolver result sends nothing
        // for this emission.
        owner.spotOrderTableDeltaResolver.handleUpdate(value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        spotOrder = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
