/*
 * Produces the actions for a trading-competitions refresh: an in-progress action, then a success
 * action carrying the fetched data.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The action is never cast or read here; it is used only to label messages from the error logger.
 */
fun ChallengeActionProcessor.requestUpdateTradingCompetitionsTransform(action: Action): Flow<Action> {
    // The handler passes the throwable to updateMissionsError, and the outer catch prints the
    // throwable with the action.
    return flow(block = requestUpdateTradingCompetitionsFlowBlock(deps = this)).catchAndHandleThrowable {
        updateMissionsError(it)
    }.catch(
        action = requestUpdateTradingCompetitionsErrorLogger(action = action)
    )
}

/**
 * In-progress is emitted before the fetch starts, so collectors see it even when
 * fetchTradingCompetitions throws and no success action follows.
 */
internal fun requestUpdateTradingCompetitionsFlowBlock(deps: ChallengeActionProcessor): suspend FlowCollector<Action>.() -> Unit = {
    emit(UpdateTradingCompetitionsInProgressAction)
    emit(UpdateTradingCompetitionsSuccessAction(deps.fetchTradingCompetitions()))
}
