/*
 * Forwards only TpSlChartPriceTypeChangeAction values to the wrapped typed collector; every other
 * value, null included, is dropped.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

class TpSlChartPriceTypeCollector(
  private val collector: FlowCollector<TpSlChartPriceTypeChangeAction>
) : FlowCollector<Any?> {
  override suspend fun emit(
    value: Any?
  ) {
    if (value is TpSlChartPriceTypeChangeAction) {
      collector.emit(value)
    }
  }
}
