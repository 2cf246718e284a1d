/*
 * Pushes interval data changes to each web view session. The protocol's interval resolver turns
 * the emitted table into a delta, and each session not marked suspended is sent, as a disposable
 * table update, only the entries whose interval keys appear in its intervalSubscriptions.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.android.entities.interval.IntervalVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webViewBridgeProtocol.types.filter
import com.fenrolix.android.prex.webViewBridgeProtocol.types.isNotEmpty
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class IntervalTableFlowCollector(private val protocol: R230522Protocol): FlowCollector<PrexMutableMap<IntervalKeyVO, IntervalVO>> {
    override suspend fun emit(value: PrexMutableMap<IntervalKeyVO, IntervalVO>) {
        val deltaTable = protocol.intervalTableDeltaResolver.handleUpdate(value)
        if (deltaTable != null) {
            for ((key, session) in protocol.sessions) {
                // Suspended sessions are skipped for this delta.
                if (!session.suspended) {
                    val filteredTable = deltaTable.filter(session.intervalSubscriptions::contains)
                    // An empty filtered table produces no message, so sessions without matching
                    // subscriptions receive nothing.
                    if (filteredTable.isNotEmpty()) {
                        protocol.sendAppMessage(key, R230522ProtocolTypes.AppMessage(
                            tableUpdates = R230522ProtocolTypes.TableUpdates(
                                intervalData = filteredTable,
                            ),
                        ), SendMessageMode.DISPOSABLE)
                    }
                }
            }
        }
    }
}
