package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AllowDeleteAddressFilter 를 통해 AllowDeleteAddressAction 타입인 action 만 Emit 하는 Flow.
 *
 */
internal class AllowDeleteAddressFlow(
  val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each call collects upstream afresh through a new filter wrapping this collector.
    upstream.collect(AllowDeleteAddressFilter<Any?>(collector))
  }
}
