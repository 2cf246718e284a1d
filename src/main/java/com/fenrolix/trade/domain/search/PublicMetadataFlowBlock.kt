/*
 * Opens a fresh coroutineScope and hands that scope, along with this FlowCollector, to
 * publicMetadataScopeBlock, so the function returns only after every coroutine started there has
 * finished.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.publicMetadataFlowBlock(
    snapshotRepository: SnapshotRepository,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    symbolRepository: SymbolRepository,
): Unit = coroutineScope {
    // Because of coroutineScope semantics, a failing child coroutine cancels its siblings and the
    // exception is rethrown from this call.
    publicMetadataScopeBlock(
        scope = this,
        flowCollector = this@publicMetadataFlowBlock,
        snapshotRepository = snapshotRepository,
        remoteConfigRepositoryV2 = remoteConfigRepositoryV2,
        symbolRepository = symbolRepository,
    )
}
