/*
 * A function object that maps the whole action stream to metadata-request results. It keeps only
 * RequestSymbolListPublicMetadataAction items and merges each one's handler flow into a single
 * output.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.trade.domain.symbolList.router.SymbolListRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge

internal class RequestSymbolListPublicMetadataTransform(
    private val snapshotRepository: SnapshotRepository,
    private val processor: SymbolListActionProcessor,
    private val symbolRepository: SymbolRepository,
    private val symbolListRouter: SymbolListRouter,
): (Flow<Action>) -> Flow<Action> {
    override fun invoke(actionFlow: Flow<Action>): Flow<Action> {

        // One handler per invoke call, shared by every matching action in that stream.
        val handler = RequestSymbolListPublicMetadataHandler(snapshotRepository, processor, symbolRepository, symbolListRouter)
        // Filtering first keeps the cast in handle from failing. flatMapMerge collects request
        // flows concurrently, so outputs of overlapping requests may interleave.
        return actionFlow.filter { action ->
            action is RequestSymbolListPublicMetadataAction
        }.flatMapMerge { action ->
            handler.handle(action)
        }

    }
}
