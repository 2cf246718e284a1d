/*
 * Sends changes of the PSwapVO table to the web view. Each emitted map is checked by the owner's
 * pswapTableDeltaResolver, and a non-null result is broadcast in DISPOSABLE mode as the pswap
 * field of the table updates.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class PswapTableFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PrexMutableMap<String, PSwapVO>> {
    override suspend fun emit(value: PrexMutableMap<String, PSwapVO>) {
        // A null return from handleUpdate leaves this emission without a message.
        owner.pswapTableDeltaResolver.handleUpdate(value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        pswap = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
