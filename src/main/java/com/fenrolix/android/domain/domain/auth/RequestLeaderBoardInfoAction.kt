/*
 * Auth action that requests leaderboard info, flagged by whether the user is logged in.
 */
package com.fenrolix.android.domain.domain.auth

data class RequestLeaderBoardInfoAction(
    val isLoggedIn: Boolean
) : AuthAction()
