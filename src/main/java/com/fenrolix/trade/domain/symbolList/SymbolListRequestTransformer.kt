/*
 * Builds the result flow for one public symbols request: emitPublicSymbols runs against the web
 * socket source, errors go to emitPublicSymbolsError through catchAndHandleThrowable, and anything
 * still thrown is printed by SymbolListActionErrorLogger.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SymbolListRequestTransformer(
    private val webSocketDataSource: WebSocketDataSource
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here.
        action as RequestSymbolsPublicFlowAction

        return flow<Action> { emitPublicSymbols(webSocketDataSource) }
            .catchAndHandleThrowable { emitPublicSymbolsError(it) }
            .catch { e -> SymbolListActionErrorLogger(action)(this, e) }
    }
}
