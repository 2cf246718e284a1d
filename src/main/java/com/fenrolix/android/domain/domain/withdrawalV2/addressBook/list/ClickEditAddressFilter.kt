package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector 를 통해 ClickEditAddressAction 타입인 action 을 emit 하는 Filter
 *
 */
internal class ClickEditAddressFilter<T>(
  val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Values of any other type, and null, are dropped without reaching the collector.
    val action = value as? ClickEditAddressAction ?: return
    collector.emit(action)
  }
}
