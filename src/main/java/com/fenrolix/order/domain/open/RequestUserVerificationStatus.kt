/*
 * Wraps the verification-status emission in a flow whose exceptions go to the error handler rather
 * than the collector.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal suspend fun OrderActionProcessor.requestUserVerificationStatus(
    userRepository: UserRepository,
    action: OrderAction,
): Flow<Action> {
    // The repository is read only when the returned flow is collected; on failure the flow
    // completes without emitting.
    return flow<Action> {
        emitUserVerificationStatus(userRepository)
    }.catch { e ->
        requestUserVerificationStatusError(e)
    }
}
