/*
 * Drops every emitted value that is not a ClickAddAddressAction, null included.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.FlowCollector

public class ClickAddAddressFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    if (value is ClickAddAddressAction) {
      // Matches pass on unchanged and in upstream order.
      collector.emit(value)
    }
  }
}
