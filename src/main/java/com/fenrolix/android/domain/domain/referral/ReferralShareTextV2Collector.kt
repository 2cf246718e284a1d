/*
 * Passes to the wrapped collector only values that are ReferralShareTextV2Action and drops every
 * other action without emitting.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class ReferralShareTextV2Collector<T: Action> (
  private val collector: FlowCollector<T>
): FlowCollector<Action> {
  override suspend fun emit(value: Action) {
    if (value is ReferralShareTextV2Action) {
      // T is erased, so this cast is unchecked.
      collector.emit(
        value = value as T
      )
    }
  }
}
