/*
 * Delivers wallet table changes to the web view. Each emitted map of WalletVO entries goes to the
 * owner's walletTableDeltaResolver, and a non-null result is broadcast in DISPOSABLE mode as the
 * wallet field of the table updates.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class WalletTableFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PrexMutableMap<String, WalletVO>> {
    override suspend fun emit(value: PrexMutableMap<String, WalletVO>) {
        // A null resolver result leaves this emission unsent.
        owner.walletTableDeltaResolver.handleUpdate(value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        wallet = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
