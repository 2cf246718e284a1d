/*
 * Emits a navigation to the leaderboard page preset to the weekly interval; unlike its neighbours,
 * it is a plain function that reads no processor state.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitAssetClickWeeklyLeaderboard(
    collector: FlowCollector<Action>
) {
    // The emit suspends until the collector accepts the action.
    collector.emit(
        PageNavigateAction(
            Page.WeeklyLeaderboardPage,
            mapOf(NavigationParamKey.IntervalType.key to IntervalType.WEEKLY)
        )
    )
}
