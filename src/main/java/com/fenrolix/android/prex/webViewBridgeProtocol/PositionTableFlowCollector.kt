/*
 * Feeds each emitted position map, keyed by string, into the owner's positionTableDeltaResolver.
 * Any non-null result is broadcast to the web view as a disposable AppMessage with only the
 * position table update set.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class PositionTableFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PrexMutableMap<String, PositionVO>> {
    override suspend fun emit(value: PrexMutableMap<String, PositionVO>) {
        // When handleUpdate returns null, the let block is skipped and nothing is sent.
        owner.positionTableDeltaResolver.handleUpdate(value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        position = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
