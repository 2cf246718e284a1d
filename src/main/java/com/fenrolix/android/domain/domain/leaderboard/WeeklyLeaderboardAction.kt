/*
 * Sealed root of every leaderboard action; the reducer ignores any other Action.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.kotlinRedux.Action

sealed class WeeklyLeaderboardAction : Action()
