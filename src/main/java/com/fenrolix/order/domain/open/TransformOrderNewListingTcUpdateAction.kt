/*
 * Runs orderNewListingTcUpdate against the challenge repository inside a cold flow when collected,
 * with no processor involved.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.core.repository.ChallengeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformOrderNewListingTcUpdateAction(
    challengeRepository: ChallengeRepository,
    action: OrderNewListingTcUpdateAction,
): Flow<Action> {
    // The error handler attached after the body is empty, so a caught Throwable adds nothing of
    // its own to the stream.
    return flow<Action> {
        orderNewListingTcUpdate(
            challengeRepository = challengeRepository,
            action = action,
        )
    }.catchAndHandleError<Throwable> { }
}
