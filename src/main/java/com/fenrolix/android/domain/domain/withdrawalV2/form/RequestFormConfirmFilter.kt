/*
 * A collector wrapper that forwards only form-confirm actions to the wrapped collector. Everything
 * else is discarded without error.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestFormConfirmAction values.
internal class RequestFormConfirmFilter<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The instance check is made per emitted value, and a matching value is passed on unchanged.
    if (value is RequestFormConfirmAction) {
      collector.emit(value)
    }
  }
}
