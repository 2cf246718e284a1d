/*
 * Prints an uncaught error with the metadata request action it interrupted, used by the handler's
 * final catch.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestSymbolListPublicMetadataErrorHandler(
    private val action: Action
) {
    suspend fun FlowCollector<Action>.report(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
