/*
 * Passes only ChartDisplayModeInfoClickAction values from an untyped stream on to a typed
 * collector and drops everything else.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

class ChartDisplayModeInfoCollector(
  private val collector: FlowCollector<ChartDisplayModeInfoClickAction>
) : FlowCollector<Any?> {
  override suspend fun emit(
    value: Any?
  ) {
    if (value is ChartDisplayModeInfoClickAction) {
      collector.emit(value)
    }
  }
}
