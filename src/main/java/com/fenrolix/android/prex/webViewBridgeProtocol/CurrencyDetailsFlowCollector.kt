/*
 * Pushes currency detail changes to each web view session. The protocol's currency resolver turns
 * the emitted table into a delta, and each session not marked suspended receives, as a disposable
 * table update, only the entries whose keys it has subscribed to.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webViewBridgeProtocol.types.filter
import com.fenrolix.android.prex.webViewBridgeProtocol.types.isNotEmpty
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyDetailsFlowCollector(private val protocol: R230522Protocol): FlowCollector<PrexMutableMap<String, CurrencyDetailVO>> {
    override suspend fun emit(value: PrexMutableMap<String, CurrencyDetailVO>) {
        val deltaTable = protocol.currencyDetailsTableDeltaResolver.handleUpdate(value)
        if (deltaTable != null) {
            for ((key, session) in protocol.sessions) {
                if (!session.suspended) {
                    // Keys not in this session's currencySubscriptions are dropped, so a session
                    // subscribed to one currency gets just that entry of the delta.
                    val filteredTable = deltaTable.filter(session.currencySubscriptions::contains)
                    // Sessions with no matching keys get no message at all.
                    if (filteredTable.isNotEmpty()) {
                        protocol.sendAppMessage(key, R230522ProtocolTypes.AppMessage(
                            tableUpdates = R230522ProtocolTypes.TableUpdates(
                                currencyDetails = filteredTable,
                            ),
                        ), SendMessageMode.DISPOSABLE)
                    }
                }
            }
        }
    }
}
