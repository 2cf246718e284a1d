/*
 * Wraps an action flow so that each collection runs the upstream through
 * ReferralShareTextCollector, and only ReferralShareTextAction values reach the downstream
 * collector.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralShareTextFlow(
  private val flow: Flow<Action>
) : Flow<Action> {
  override suspend fun collect(collector: FlowCollector<Action>) {

    flow.collect(
      ReferralShareTextCollector(collector)
    )
  }
}
