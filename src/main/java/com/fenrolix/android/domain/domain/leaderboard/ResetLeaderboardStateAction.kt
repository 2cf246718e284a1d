/*
 * Returns the leaderboard state to its initial object when reduced.
 */
package com.fenrolix.android.domain.domain.leaderboard

data object ResetLeaderboardStateAction : WeeklyLeaderboardAction()
