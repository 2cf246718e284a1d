/*
 * Turns a ReferralShareTextAction into a cold flow that asks the processor to share referral text
 * when the flow is collected.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ReferralShareTextHandler(
  private val processor: ReferralActionProcessor
) {
  operator fun invoke(action: Action): Flow<Action> {
    // Any other action type throws here, before the flow is built and outside the catch below.
    val parsedAction = action as ReferralShareTextAction
    return flow<Action> {
         processor.shareReferralText(
          action = parsedAction
         )
      }
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }
  }
}
