/*
 * Runs the position-close flow in its own coroutine scope and hands that scope and the collector
 * to positionCloseV2ScopeBlock.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CloseActionProcessor.positionCloseV2ActionFlow(
  action: PositionCloseV2Action,
  collector: FlowCollector<Action>
) = coroutineScope {
  positionCloseV2ScopeBlock(action, collector, this)
}
