/*
 * Requests the trading leaderboard from the auth repository and emits it as the weekly leaderboard
 * success action; failures propagate.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthActionProcessor.emitWeeklyLeaderboard(collector: FlowCollector<Action>) {
  val data = authRepository.requestTradingLeaderboard()
  collector.emit(RequestWeeklyLeaderBoardSuccessAction(weeklyLeaderboard = data))
}
