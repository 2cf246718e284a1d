/*
 * Typed view of an untyped source flow: collecting it collects the source through
 * ShareTradePerformanceCollector, so only share-performance click actions arrive.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareTradePerformanceFlow(
  private val source: Flow<Any?>,
) : Flow<ClickShareTradePerformanceAction> {
  override suspend fun collect(
    collector: FlowCollector<ClickShareTradePerformanceAction>
  ) = source.collect(ShareTradePerformanceCollector(collector))
}
