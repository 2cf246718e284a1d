/*
 * Runs a SymbolListMetadataLoader for one metadata request inside a fresh coroutineScope, so the
 * loader's async lookup is a child that must finish before invoke returns.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SymbolListMetadataFlowCollector(
    private val snapshotRepository: SnapshotRepository,
    private val processor: SymbolListActionProcessor,
    private val action: RequestSymbolListPublicMetadataAction,
    private val symbolRepository: SymbolRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // If any child fails, coroutineScope cancels the loader's other concurrent work and
        // rethrows the failure to the caller.
        coroutineScope {
            val loader =
                SymbolListMetadataLoader(snapshotRepository, processor, action, collector, symbolRepository)
            loader.invoke(this)
        }
    }
}
