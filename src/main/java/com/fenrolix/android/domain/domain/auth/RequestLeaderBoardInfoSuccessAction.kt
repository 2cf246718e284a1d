/*
 * Auth action that delivers loaded leaderboard data as a LeaderBoardVO value.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO

data class RequestLeaderBoardInfoSuccessAction(
    val leaderBoard: LeaderBoardVO
) : AuthAction()
