/*
 * Sends spot table changes to the web view. Each emitted map of SpotVO entries goes to the owner's
 * spotTableDeltaResolver, and a non-null result is broadcast as the spot field of a disposable
 * AppMessage.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class SpotTableFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PrexMutableMap<String, SpotVO>> {
    override suspend fun emit(value: PrexMutableMap<String, SpotVO>) {
        // If handleUpdate yields null, no message is broadcast.
        owner.spotTableDeltaResolver.handleUpdate(value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        spot = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
