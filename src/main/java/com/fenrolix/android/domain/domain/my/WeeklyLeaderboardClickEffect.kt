package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Effect that runs the weekly leaderboard click handler for a
 * [MyPageClickWeeklyLeaderboardAction]. Mirrors [ReferralBannerClickEffect]
 * structure: any uncaught exception from the handler flow is printed
 * together with the action being processed.
 */
class WeeklyLeaderboardClickEffect(
  private val processor: MyPageActionProcessor,
) {
  /**
   * The cast runs when the effect is invoked, before catch applies, so a wrong action type throws
   * ClassCastException to the caller. After a handler exception, the flow completes with nothing
   * more emitted.
   */
  val effect: suspend (Action) -> Flow<Action> = { action ->
    flow { emitClickWeeklyLeaderboard(processor, action as MyPageClickWeeklyLeaderboardAction) }
      .catch { cause ->
        println(
          "[Redux] Uncaught exception: $cause " +
            "while processing $action",
        )
      }
  }
}
