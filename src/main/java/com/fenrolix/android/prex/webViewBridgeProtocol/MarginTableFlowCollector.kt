/*
 * Bridges a stream of margin tables, keyed by string, to the web view. Each emitted map goes
 * through the owning R230522Protocol's marginTableDeltaResolver, and whatever it returns is
 * wrapped in an AppMessage whose TableUpdates sets only margin.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class MarginTableFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PrexMutableMap<String, MarginVO>> {
    override suspend fun emit(value: PrexMutableMap<String, MarginVO>) {
        // A null result from the resolver skips the broadcast entirely.
        owner.marginTableDeltaResolver.handleUpdate(value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        margin = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
