package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickEditAddressFilter 를 통해 ClickEditAddressAction 타입인 action 만 Emit 하는 Flow.
 *
 */
internal class ClickEditAddressFlow(
  val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each collect call re-collects upstream through a new filter around that collector.
    upstream.collect(ClickEditAddressFilter<Any?>(collector))
  }
}
