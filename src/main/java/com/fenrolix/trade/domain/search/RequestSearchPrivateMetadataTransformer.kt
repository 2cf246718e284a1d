/*
 * Checks that the action is a RequestSearchPrivateMetadataAction and returns a cold flow that
 * calls emitPrivateMetadata with the user and favorite repositories and the action. There is no
 * catchHttpError layer here, so throwables reaching catchAndHandleThrowable go straight to
 * logPrivateMetadataError.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Turns a [RequestSearchPrivateMetadataAction] into the private metadata flow, with throwable handling. */
internal class RequestSearchPrivateMetadataTransformer (
    private val processor: SearchActionProcessor,
    private val userRepository: UserRepository,
    private val favoriteRepository: FavoriteRepository,
) {
    suspend operator fun invoke(action: Any?): Flow<Action> {
        // After this check the action is smart-cast, so it can be passed to emitPrivateMetadata
        // with its exact type.
        require(action is RequestSearchPrivateMetadataAction) { "Action type mismatch" }
        return flow<Action> {
            emitPrivateMetadata(
                userRepository = userRepository,
                action = action,
                favoriteRepository = favoriteRepository,
            )
        }.catchAndHandleThrowable { logPrivateMetadataError(it) }
    }
}
