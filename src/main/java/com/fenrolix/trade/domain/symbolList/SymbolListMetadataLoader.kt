/*
 * Answers a symbol list metadata request by starting the sorted-symbols fetch concurrently while
 * it reads the listed instruments, gathers their tags and sends a category page-view event for the
 * requested tag. It then waits for the sorted list and emits one ResponseSymbolListMetadataAction
 * that combines all of them.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal class SymbolListMetadataLoader(
    private val snapshotRepository: SnapshotRepository,
    private val processor: SymbolListActionProcessor,
    private val action: RequestSymbolListPublicMetadataAction,
    private val collector: FlowCollector<Action>,
    private val symbolRepository: SymbolRepository
) {
    
    suspend operator fun invoke(scope: CoroutineScope) {
        // This starts first so that getSortedSymbolsV2 overlaps with the instrument read and the
        // analytics call, and a failure in it fails the enclosing scope.
        val sortedSymbolsList = scope.async { getSortedSymbolsV2(symbolRepository) }

        val symbolsMap: Map<String, InstrumentVO> = snapshotRepository.getListedInstruments()
        // Gives distinct tags across all instruments in sorted order; for example, tags [b, a] and
        // [a, c] give [a, b, c].
        val availableTagList = symbolsMap.values.flatMap { it.tags }.toSortedSet().toList()
        
        processor.analyticsHelper.sendEvent(
            AnalyticsEvent.CategoryPageView,
            mapOf(
                AnalyticsEventParam.SymbolCategory to action.tag,
                AnalyticsEventParam.EventLocation to "category_page"
            )
        )
        
        // Suspends until the concurrent fetch completes, so the emit below always carries the
        // sorted list.
        val symbolsListVO = sortedSymbolsList.await()
        collector.emit(ResponseSymbolListMetadataAction(symbolsMap, symbolsListVO, availableTagList, action.tag))
    }
}
