/*
 * Wraps an action flow so that each collection runs the upstream through
 * ReferralShareTextV2Collector, and downstream receives only ReferralShareTextV2Action values.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralShareTextV2Flow(
  private val flow: Flow<Action>
): Flow<Action> {
  override suspend fun collect(collector: FlowCollector<Action>) {

    flow.collect(
      ReferralShareTextV2Collector(collector)
    )
  }
}
