/*
 * Exposes only the CloseCustomAmountClickAction items of an untyped source flow as a typed flow;
 * other items, including null, are skipped.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseCustomAmountFlow(
  private val source: Flow<Any?>,
) : Flow<CloseCustomAmountClickAction> {
  /**
   * Each collect call collects the source again.
   */
  override suspend fun collect(
    collector: FlowCollector<CloseCustomAmountClickAction>
  ) = source.collect { if (it is CloseCustomAmountClickAction) collector.emit(it) }
}
