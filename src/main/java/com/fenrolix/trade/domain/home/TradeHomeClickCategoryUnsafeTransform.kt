/*
 * A cold flow that, on each collect, collects the upstream actions through the category-click
 * filter, so callers see only those actions.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TradeHomeClickCategoryUnsafeTransform(
  private val flow: Flow<Action>
) : Flow<Action> {

  public override suspend fun collect(collector: FlowCollector<Action>) {
    flow.collect(TradeHomeClickCategoryUnsafeFlow(collector))
  }
}
