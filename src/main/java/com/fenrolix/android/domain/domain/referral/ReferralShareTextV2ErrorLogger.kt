/*
 * Holds one action and, when invoked with an exception, prints the exception together with that
 * action; it emits nothing into the given collector.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class ReferralShareTextV2ErrorLogger(
  private val action: Action
) {
  suspend operator fun invoke(collector: FlowCollector<Action>, exception: Throwable) {
    println("[Redux] Uncaught exception: $exception while processing $action")
  }
}
