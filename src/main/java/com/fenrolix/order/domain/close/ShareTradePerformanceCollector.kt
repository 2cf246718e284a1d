/*
 * Forwards only ClickShareTradePerformanceAction values to the wrapped typed collector and
 * silently ignores every other value, null included.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

class ShareTradePerformanceCollector(
  private val collector: FlowCollector<ClickShareTradePerformanceAction>
) : FlowCollector<Any?> {
  override suspend fun emit(
    value: Any?
  ) {
    if (value is ClickShareTradePerformanceAction) {
      collector.emit(value)
    }
  }
}
