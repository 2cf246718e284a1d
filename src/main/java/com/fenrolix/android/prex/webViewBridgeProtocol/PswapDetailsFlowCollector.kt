/*
 * Handles single PSwapVO emissions. Each value goes to the owner's pswapDetailsTableDeltaResolver
 * under its symbolName, and a non-null result is broadcast as a disposable AppMessage carrying
 * only pswapDetails.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import kotlinx.coroutines.flow.FlowCollector

internal class PswapDetailsFlowCollector(private val owner: R230522Protocol) :
    FlowCollector<PSwapVO> {
    override suspend fun emit(value: PSwapVO) {
        // handleScalarUpdate takes the symbol name as key plus the whole value, and a null return
        // means no message.
        owner.pswapDetailsTableDeltaResolver.handleScalarUpdate(value.symbolName, value)?.let {
            owner.broadcastAppMessage(
                R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        pswapDetails = it,
                    )
                ), SendMessageMode.DISPOSABLE
            )
        }
    }
}
