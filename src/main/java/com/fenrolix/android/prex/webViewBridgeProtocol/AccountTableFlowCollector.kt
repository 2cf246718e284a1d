/*
 * Feeds account table emissions into the web view bridge: each emitted map goes through the
 * protocol's account delta resolver, and only a non-null delta is sent on as a disposable
 * private-account table update.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class AccountTableFlowCollector(private val protocol: R230522Protocol): FlowCollector<PrexMutableMap<String, WsPrivateAccountVO>> {
    override suspend fun emit(value: PrexMutableMap<String, WsPrivateAccountVO>) {
        val deltaTable = protocol.accountTableDeltaResolver.handleUpdate(value)
        // A null delta means nothing goes out for this emission.
        if (deltaTable != null) {
            protocol.broadcastAppMessage(message = R230522ProtocolTypes.AppMessage(tableUpdates = R230522ProtocolTypes.TableUpdates(
                privateAccount = deltaTable
            )), mode = SendMessageMode.DISPOSABLE)
        }
    }
}
