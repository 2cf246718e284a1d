/*
 * Sealed root of every leaderboard state; the companion holds a fixed string label for it.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.kotlinRedux.State

sealed class WeeklyLeaderboardState: State() {

    companion object {
        const val name: String = "LeaderboardState"
    }
}
