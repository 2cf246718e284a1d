/*
 * Turns one public-metadata request into a stream of result actions using the user repository's
 * requestPublicMetadataActionFlow, fed with config, symbol, snapshot and timing dependencies. The
 * request flow is retried once on an HTTP failure, then passed to the processor's HTTP error
 * handler, a general throwable handler and a final printing catch. The returned flow therefore
 * completes rather than failing.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.common.error.HttpResponseException

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

class AllSelectionsPublicMetadataHandler(
    private val processor: AllSelectionsActionProcessor,
    private val userRepository: UserRepository,
    private val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    private val symbolRepository: SymbolRepository,
    private val snapshotRepository: SnapshotRepository,
    private val ttiHelper: TTIHelper,
) {
    /**
     * Only the cast runs when this is called; the request itself waits until the returned flow is
     * collected.
     */
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast is unchecked, so any other action type throws ClassCastException here, outside
        // the flow and beyond the reach of its catch handlers.
        val publicMetadataAction = action as RequestAllSelectionsPublicMetadataAction
        // catchHttpError is declared on HttpErrorHandler, which the processor implements
        return with(processor) {
            // Because the request is built inside the flow builder, retry re-collects it and
            // repeats the whole request, not just the last emission.
            flow<Action> {
                emitAll(
                    userRepository.requestPublicMetadataActionFlow(
                        action = publicMetadataAction,
                        remoteConfigRepositoryV2 = remoteConfigRepositoryV2,
                        symbolRepository = symbolRepository,
                        snapshotRepository = snapshotRepository,
                        ttiHelper = ttiHelper,
                    )
                )
            }
                // An HTTP failure gets one more attempt before it is reported.
                .retry(1) { it is HttpResponseException }
                .catchHttpError(errorHandler = { emitAllSelectionsError(it) })
        }.catchAndHandleThrowable { logRequestPublicMetadataException(it) }
            .catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
    }
}
