package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun ChallengeActionProcessor.registerTradingCompetitionTransform(
    action: Action,
): Flow<Action> {
    val action = action as RegisterTradingCompetitionAction
    // Order matters: catchHttpError sees exceptions first, then the fallback handler, and only
    // what both pass on reaches the logging catch.
    return (flow<Action> { registerTradingCompetition(action) }
        .catchHttpError(
            true,
            httpErrorHandler = registerTradingCompetitionErrorHandler()
        )
        .catchAndHandleError(registerTradingCompetitionFallback())).catch {
        logRegisterTradingCompetitionError(it, action)
    }
}
