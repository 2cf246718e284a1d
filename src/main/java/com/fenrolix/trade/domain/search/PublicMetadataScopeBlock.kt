/*
 * Loads the public search data and emits it as actions, in a fixed order. The instruments action
 * comes first. Next comes an optional metadata action built from cached symbols, which is sent
 * only when lazy loading is enabled. The last emission is a metadata action built from the remote
 * sorted symbols map. Each request is awaited before its action is emitted, so later loads start
 * only after the earlier emissions.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.trade.entities.SearchProductTypeVO
import com.fenrolix.trade.entities.getProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun publicMetadataScopeBlock(
    scope: CoroutineScope,
    flowCollector: FlowCollector<Action>,
    snapshotRepository: SnapshotRepository,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    symbolRepository: SymbolRepository,
) {
    // emit and async are called with the ActionFlowCollector as receiver, which wraps the given
    // collector and scope.
    with(ActionFlowCollector(flowCollector, scope)) {
        val instrumentDeferred = async {
            snapshotRepository.`ListedInstrumentsLoader`()
        }
        // The instruments await completes before the remote config is requested.
        emit(
            ResponseSearchPublicInstrumentsAction(
                instruments = instrumentDeferred.await()
            )
        )
        val isLazyLoadingEnabled = async {
            remoteConfigRepositoryV2.`LazyLoadingEnabledLoader`()
        }
        // When this is false, the cached step is skipped and only the remote metadata action is
        // emitted.
        if (isLazyLoadingEnabled.await()) {
            val localSortedSymbolsMap =
                SearchProductTypeVO.entries
                    .associateWith {
                        symbolRepository.getCachedSymbols(it.getProductType()?.name)
                    }
            // Emit the cached symbols first, but only when every product type has a cached list
            if (localSortedSymbolsMap.isEmpty() || localSortedSymbolsMap.values.all { it != null }) {
                emit(
                    ResponseSearchPublicMetadataAction(
                        sortedSymbolsVOMap = localSortedSymbolsMap.mapValues { it.value!! },
                        isLazyLoadingEnabled = isLazyLoadingEnabled.await()
                    )
                )
            }
        }
        val remoteSortedSymbolsMap = async {
            // The caller passes the async block's own scope and the Deferred itself, not the
            // awaited boolean.
            symbolRepository.`SortedSymbolsMapLoader`(
                this,
                isLazyLoadingEnabled
            )
        }
        // This second await returns the value that has already completed, so it does not suspend
        // again.
        emit(
            ResponseSearchPublicMetadataAction(
                sortedSymbolsVOMap = remoteSortedSymbolsMap.await(),
                isLazyLoadingEnabled = isLazyLoadingEnabled.await()
            )
        )
    }
}
