/*
 * Filters emitted values, forwarding only InstantFlipUnknownErrorAction instances to the wrapped
 * downstream collector and silently dropping everything else.
 */
package com.fenrolix.android.domain.domain.adjustasset

import kotlinx.coroutines.flow.FlowCollector

public class InstantFlipUnknownErrorCollector<T>(
  private val downstream: FlowCollector<T>
) : FlowCollector<T> {

  public override suspend fun emit(value: T) {
    if (value is InstantFlipUnknownErrorAction) {
      downstream.emit(value)
    }
  }
}
