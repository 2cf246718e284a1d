package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickDeleteAddressFilter 를 통해 ClickDeleteAddressAction 타입인 action 만 Emit 하는 Flow.
 *
 */
internal class ClickDeleteAddressFlow(
  val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Upstream is collected again on each call, with a new filter per collector.
    upstream.collect(ClickDeleteAddressFilter<Any?>(collector))
  }
}
