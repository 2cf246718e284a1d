/*
 * Passes each emitted SpotTickerVO, with its symbolName as key, to the owner's
 * spotTickerTableDeltaResolver. Any non-null result is broadcast as a disposable AppMessage whose
 * only table update is spotTicker.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class SpotTickerFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<SpotTickerVO> {
    override suspend fun emit(value: SpotTickerVO) {
        // One ticker arrives per emission, so the scalar resolver call is used, and null skips the
        // broadcast.
        owner.spotTickerTableDeltaResolver.handleScalarUpdate(value.symbolName, value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        spotTicker = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
