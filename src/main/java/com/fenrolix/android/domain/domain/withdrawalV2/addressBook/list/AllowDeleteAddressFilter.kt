package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector 를 통해 AllowDeleteAddressAction 타입인 action 을 emit 하는 Filter
 *
 */
internal class AllowDeleteAddressFilter<T>(
  val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Only AllowDeleteAddressAction passes; other values, including null, never reach the
    // collector.
    val action = value as? AllowDeleteAddressAction ?: return
    collector.emit(action)
  }
}
