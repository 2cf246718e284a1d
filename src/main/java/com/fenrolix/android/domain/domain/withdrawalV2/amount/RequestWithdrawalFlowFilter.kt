/*
 * Wraps an action flow so that collecting it yields only RequestWithdrawalAction values.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestWithdrawalFlowFilter(private val upstream: Flow<Action>) : Flow<Action> {
  /**
   * Upstream is collected once for each downstream collect, through a fresh
   * RequestWithdrawalCollector.
   */
  override suspend fun collect(collector: FlowCollector<Action>) =
      upstream.collect(RequestWithdrawalCollector(collector))
}
