/*
 * Holds the view model and the flags from the original call, so recomposeWeeklyLeaderboardPage can
 * run again with a new composer and changedFlags.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.runtime.Composer

class WeeklyLeaderboardPageRecomposeLambda(
    val viewModel: WeeklyLeaderboardViewModel,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changedFlags: Int): Any? {
        return recomposeWeeklyLeaderboardPage(this.viewModel, this.changed, this.defaults, composer, changedFlags)
    }
}
