/*
 * Turns a ReferrerFirstTradeSuccessAction into a flow that hands its own collector to the
 * processor when collected, so the processor can emit actions into it.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ReferrerFirstTradeSuccessHandler(
  private val processor: ReferralActionProcessor
) {
  operator fun invoke(action: Action): Flow<Action> {
    // A non-matching action throws here, before the flow is built and outside the catch.
    val parsedAction = action as ReferrerFirstTradeSuccessAction
    return flow<Action> {
         processor.referrerFirstTradeCompleteAction(this)
      }
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }
  }
}
