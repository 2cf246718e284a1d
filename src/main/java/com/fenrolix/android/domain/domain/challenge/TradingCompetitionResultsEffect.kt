/*
 * Builds a cold Flow for handling one ShowTradingCompetitionResultsAction and turns any exception
 * thrown while it runs into a printed log line.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * ShowTradingCompetitionResultsAction 하나를 처리하는 Flow 를 만든다. 처리 중 예외는 로그로만 남긴다.
 */
internal suspend fun showTradingCompetitionResultsBody(
    action: Action,
    body: suspend FlowCollector<Action>.(ShowTradingCompetitionResultsAction) -> Unit,
): Flow<Action> {
    // The cast runs eagerly, so passing another action type throws ClassCastException to the
    // caller, and the catch never sees it.
    val resultsAction = action as ShowTradingCompetitionResultsAction
    // catch covers only failures in body; exceptions thrown by the downstream collector are
    // rethrown unchanged.
    return flow { body(resultsAction) }
        .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
}
