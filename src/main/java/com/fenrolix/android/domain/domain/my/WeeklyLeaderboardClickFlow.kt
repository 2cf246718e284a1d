/*
 * Narrows an Action stream to MyPageClickWeeklyLeaderboardAction items, typed as such so
 * downstream code needs no cast.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `MyPageClickWeeklyLeaderboardAction` filter. Narrows the upstream action
 * stream to [MyPageClickWeeklyLeaderboardAction] emissions.
 */
class WeeklyLeaderboardClickFlow(
  private val upstream: Flow<Action>,
) : Flow<MyPageClickWeeklyLeaderboardAction> {
  override suspend fun collect(collector: FlowCollector<MyPageClickWeeklyLeaderboardAction>) {
    upstream.collect { action ->
      if (action is MyPageClickWeeklyLeaderboardAction) {
        // The smart cast lets this emit type-check; emit suspends, so a slow collector holds back
        // upstream.
        collector.emit(action)
      }
    }
  }
}
