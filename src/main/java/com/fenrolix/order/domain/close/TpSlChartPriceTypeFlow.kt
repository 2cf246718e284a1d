/*
 * Typed view of an untyped source flow; each collect runs the source through
 * TpSlChartPriceTypeCollector, keeping only TpSlChartPriceTypeChangeAction items.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TpSlChartPriceTypeFlow(
  private val source: Flow<Any?>,
) : Flow<TpSlChartPriceTypeChangeAction> {
  override suspend fun collect(
    collector: FlowCollector<TpSlChartPriceTypeChangeAction>
  ) = source.collect(TpSlChartPriceTypeCollector(collector))
}
