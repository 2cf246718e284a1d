/*
 * Wraps an action flow so that collecting it yields only NavigateMfaPageAction values.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigateMfaPageFlowFilter(private val upstream: Flow<Action>) : Flow<Action> {
  /**
   * Upstream is collected once for each downstream collect, through a fresh
   * NavigateMfaPageCollector.
   */
  override suspend fun collect(collector: FlowCollector<Action>) =
      upstream.collect(NavigateMfaPageCollector(collector))
}
