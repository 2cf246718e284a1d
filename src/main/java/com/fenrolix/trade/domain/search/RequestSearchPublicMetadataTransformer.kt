/*
 * Checks that the action is a RequestSearchPublicMetadataAction and returns a cold flow that runs
 * publicMetadataFlowBlock with the snapshot, remote config and symbol repositories. Only the
 * action's type is used, and none of its data reaches the block. Errors meet catchHttpError with
 * RequestPublicMetadataHttpErrorHandler first, then catchAndHandleThrowable with
 * RequestPublicMetadataErrorLogger.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Turns a [RequestSearchPublicMetadataAction] into the public metadata flow, with HTTP and throwable handling. */
internal class RequestSearchPublicMetadataTransformer(
    private val processor: SearchActionProcessor,
    private val snapshotRepository: SnapshotRepository,
    private val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    private val symbolRepository: SymbolRepository,
) {
    suspend operator fun invoke(action: Any?): Flow<Action> {
        require(action is RequestSearchPublicMetadataAction) { "Action type mismatch" }
        return flow<Action> {
            publicMetadataFlowBlock(
                snapshotRepository = snapshotRepository,
                remoteConfigRepositoryV2 = remoteConfigRepositoryV2,
                symbolRepository = symbolRepository,
            )
        }.let { flow-> with(processor) {
            // Because this call sits inside with(processor), catchHttpError is resolved with
            // processor in scope, and it runs before the outer catch.
            flow.catchHttpError(
                errorHandler = { `RequestPublicMetadataHttpErrorHandler`(it) },
            )
        } }.catchAndHandleThrowable { `RequestPublicMetadataErrorLogger`(it) }
    }
}
