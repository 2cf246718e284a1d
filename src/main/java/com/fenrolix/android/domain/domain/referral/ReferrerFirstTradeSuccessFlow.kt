/*
 * Wraps an action flow so that each collection runs the upstream through
 * ReferrerFirstTradeSuccessCollector, and only ReferrerFirstTradeSuccessAction values pass
 * downstream.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReferrerFirstTradeSuccessFlow(
  private val flow: Flow<Action>
) : Flow<Action> {
  override suspend fun collect(collector: FlowCollector<Action>) {

    flow.collect(
      ReferrerFirstTradeSuccessCollector(collector)
    )
  }
}
