/*
 * Reacts to each RequestAllSelectionsPrivateMetadataAction by running requestPrivateMetadata
 * against the favorite repository, and merges every request's output into one action stream. Each
 * request's flow has its own chain of error handlers ending in a catch that prints the exception.
 * A failing request therefore completes quietly instead of cancelling the merged stream and other
 * requests.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinRedux.catchError
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Fetches private metadata
 */
class AllSelectionsPrivateMetadataTransformer(
    private val favoriteRepository: FavoriteRepository,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // Every other action type is dropped here, so unrelated actions never trigger a request.
        return flow.filterIsInstance<RequestAllSelectionsPrivateMetadataAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // The flow's own collector is passed in, so requestPrivateMetadata emits its
                    // result actions straight into this stream.
                    requestPrivateMetadata(favoriteRepository, this)
                }.catchError<HttpResponseException> { isPrivateMetadataUnauthorized(it) }
                    .catchAndHandleThrowable { logPrivateMetadataError(it) }
                    .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
            }
    }
}
