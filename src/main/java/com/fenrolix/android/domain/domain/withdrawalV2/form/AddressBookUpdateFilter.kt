/*
 * Narrows what a downstream FlowCollector receives. The wrapped collector is only called for
 * matching values, and all other values are dropped silently.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestUpdateAddressBookAction values.
internal class AddressBookUpdateFilter<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The check runs on every emit, and a matching value is forwarded as the same reference.
    if (value is RequestUpdateAddressBookAction) {
      collector.emit(value)
    }
  }
}
