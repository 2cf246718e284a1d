/*
 * Fetches leaderboard data for logged-in users and emits it as a success action; logged-out
 * requests emit nothing.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestBoardInfo(
    action: RequestLeaderBoardInfoAction,
    processor: AuthActionProcessor,
) {
    if (!action.isLoggedIn) return
    val boardVo = processor.authRepository.requestLeaderBoard()
    emit(RequestLeaderBoardInfoSuccessAction(boardVo))
}
