package com.fenrolix.android.domain.domain.deposit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector part of [ActionTransformerFlow].
 *
 * Passes only [InitDepositAction] to the downstream collector; all other values are dropped.
 */
internal class ActionTransformerCollector<T> @PublishedApi internal constructor(private val downstream: FlowCollector<T>) : FlowCollector<T> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    // Any other value is dropped silently, with no error raised.
    if (value is InitDepositAction) {
      // only InitDepositAction is forwarded
      downstream.emit(value)
    }
  }
}
