/*
 * Takes each emitted PSwapTickerVO and hands it, with its symbolName, to the owner's
 * pswapTickerTableDeltaResolver. Any non-null result is broadcast as a disposable AppMessage whose
 * only table update is pswapTicker.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.instrument.PSwapTickerVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class PswapTickerFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PSwapTickerVO> {
    override suspend fun emit(value: PSwapTickerVO) {
        // A single ticker arrives per emission, so the scalar variant of the resolver is called,
        // and a null result skips the send.
        owner.pswapTickerTableDeltaResolver.handleScalarUpdate(value.symbolName, value)
            ?.let {
                owner.broadcastAppMessage(
                    R230522ProtocolTypes.AppMessage(
                        tableUpdates = R230522ProtocolTypes.TableUpdates(
                            pswapTicker = it,
                        )
                    ), SendMessageMode.DISPOSABLE
                )
            }
    }
}
