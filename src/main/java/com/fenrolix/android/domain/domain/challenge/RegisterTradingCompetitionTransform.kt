/*
 * Registers for a trading competition with errors passing through catchHttpError, then
 * catchAndHandleThrowable, and finally a catch that prints whatever still escapes.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun ChallengeActionProcessor.registerTradingCompetitionTransform(
    action: Action,
): Flow<Action> {
    val action = action as RegisterTradingCompetitionAction
    return (flow<Action> { emitRegisterTradingCompetition(this, action) }
        .catchHttpError(
            true,
        ) { registerTradingCompetitionError(this@registerTradingCompetitionTransform, this, it) }
        .catchAndHandleThrowable { registerTradingCompetitionFailure(this, it) }).catch {
        logRegisterTradingCompetitionError(it, action)
    }
}
