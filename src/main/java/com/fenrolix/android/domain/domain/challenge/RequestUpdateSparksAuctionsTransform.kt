package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun ChallengeActionProcessor.transformRequestUpdateSparksAuctions(
    action: Action
): Flow<Action> {
    // The unchecked cast runs before any flow is built, so a wrong action type throws here and the
    // catch below does not cover it.
    action as RequestUpdateSparksAuctionsAction

    // Anything escaping catchAndHandleThrowable is logged and ends this flow without emitting,
    // instead of propagating to the collector.
    return catchAndHandleThrowable(
        sourceFlow = flow { requestUpdateSparksAuctionsBody() },
        catchHandler = { requestUpdateSparksAuctionsCatchHandler() }
    ).catch { e ->
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
