/*
 * Blank starting state; the reducer also returns to it on reset.
 */
package com.fenrolix.android.domain.domain.leaderboard

data object LeaderboardInitState : WeeklyLeaderboardState()
