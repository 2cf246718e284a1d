/*
 * Wraps a handler for a single ShowMyTradingCompetitionRankAction in a cold Flow whose failures
 * are printed rather than propagated.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * ShowMyTradingCompetitionRankAction 하나를 처리하는 Flow 를 만든다. 처리 중 예외는 로그로만 남긴다.
 */
internal suspend fun showMyTradingCompetitionRankBody(
    action: Action,
    body: suspend FlowCollector<Action>.(ShowMyTradingCompetitionRankAction) -> Unit,
): Flow<Action> {
    // This is an unchecked cast: any other action type throws ClassCastException here at call
    // time, outside the catch below.
    val rankAction = action as ShowMyTradingCompetitionRankAction
    // body runs only when the returned Flow is collected, once per collection; actions it emits
    // before failing still reach downstream.
    return flow { body(rankAction) }
        .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
}
