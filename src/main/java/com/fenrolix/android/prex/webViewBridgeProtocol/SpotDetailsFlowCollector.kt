/*
 * Forwards each emitted SpotVO, keyed by its symbolName, to the owner's
 * spotDetailsTableDeltaResolver. A non-null result is broadcast as a disposable AppMessage
 * carrying only spotDetails.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class SpotDetailsFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<SpotVO> {
    override suspend fun emit(value: SpotVO) {
        // A null from handleScalarUpdate means no message is sent for this value.
        owner.spotDetailsTableDeltaResolver.handleScalarUpdate(value.symbolName, value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        spotDetails = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
