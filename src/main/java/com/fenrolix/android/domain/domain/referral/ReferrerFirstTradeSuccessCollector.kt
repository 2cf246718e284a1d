/*
 * Passes to the wrapped collector only values that are ReferrerFirstTradeSuccessAction and drops
 * every other action.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class ReferrerFirstTradeSuccessCollector<T: Action> (
  private val collector: FlowCollector<T>
): FlowCollector<Action> {
  override suspend fun emit(value: Action) {
    if (value is ReferrerFirstTradeSuccessAction) {
      // The cast to T is unchecked, so T must be a type this action belongs to.
      collector.emit(
        value = value as T
      )
    }
  }
}
