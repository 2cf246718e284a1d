package com.fenrolix.trade.domain.allSelections

import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseAllSelectionsPublicMetadataAction>.publicMetadataFlow(
    userRepository: UserRepository,
    action: RequestAllSelectionsPublicMetadataAction,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    symbolRepository: SymbolRepository,
    snapshotRepository: SnapshotRepository,
    ttiHelper: TTIHelper,
) = coroutineScope {
    // Inside coroutineScope, `this` is the scope, so the outer collector must be named explicitly.
    // The call returns only after every child coroutine finishes, and one failing child cancels
    // the rest.
    collectPublicMetadata(
        flowCollector = this@publicMetadataFlow,
        userRepository = userRepository,
        action = action,
        remoteConfigRepositoryV2 = remoteConfigRepositoryV2,
        symbolRepository = symbolRepository,
        snapshotRepository = snapshotRepository,
        ttiHelper = ttiHelper
    )
}
