/*
 * Builds the flow for one public metadata request. SymbolListMetadataFlowCollector, given both
 * repositories, the processor and the action, emits into it. SymbolListMetadataErrorHandler, built
 * with the router, gets the first chance at failures, and a last catch prints whatever still
 * escapes.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.trade.domain.symbolList.router.SymbolListRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RequestSymbolListPublicMetadataHandler(
    private val snapshotRepository: SnapshotRepository,
    private val processor: SymbolListActionProcessor,
    private val symbolRepository: SymbolRepository,
    private val symbolListRouter: SymbolListRouter,
) {
    fun handle(action: Action): Flow<Action> {
        // A wrong action type throws here synchronously, before either error stage is attached.
        action as RequestSymbolListPublicMetadataAction

        return flow<Action> {
            with(SymbolListMetadataFlowCollector(snapshotRepository, processor, action, symbolRepository)) {
                // this@flow passes the outer collector, so whatever the metadata collector emits
                // becomes this flow's output.
                invoke(this@flow)
            }
        }.catchAndHandleThrowable { SymbolListMetadataErrorHandler(symbolListRouter)(this, it) }
            .catch {
                // Log error
                with(RequestSymbolListPublicMetadataErrorHandler(action)) {
                    report(it)
                }
            }
    }
}
