package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector 를 통해 ClickDeleteAddressAction 타입인 action 을 emit 하는 Filter
 *
 */
internal class ClickDeleteAddressFilter<T>(
  val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Only ClickDeleteAddressAction passes; every other value, including null, is skipped
    // silently.
    val action = value as? ClickDeleteAddressAction ?: return
    collector.emit(action)
  }
}
