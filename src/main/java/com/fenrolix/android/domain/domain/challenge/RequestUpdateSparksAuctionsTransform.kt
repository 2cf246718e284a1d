/*
 * Turns an auction update request into a flow that emits an in-progress action, then a success
 * action carrying the repository's auctions. Errors go to catchAndHandleThrowable, and anything
 * still escaping is printed.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun ChallengeActionProcessor.transformRequestUpdateSparksAuctions(
    action: Action
): Flow<Action> {
    // If action has another type, this cast throws before any flow exists, outside both catch
    // operators.
    action as RequestUpdateSparksAuctionsAction

    return flow<Action> { requestUpdateSparksAuctionsBody(this) }
        .catchAndHandleThrowable { updateMissionsError(it) }
        .catch { e ->
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}

internal suspend fun ChallengeActionProcessor.requestUpdateSparksAuctionsBody(collector: FlowCollector<Action>) {
    collector.emit(UpdateSparksAuctionsInProgressAction)
    collector.emit(UpdateSparksAuctionsSuccessAction(challengeRepository.getAuctions()))
}
