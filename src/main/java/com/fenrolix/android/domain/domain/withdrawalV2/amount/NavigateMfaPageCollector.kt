/*
 * A FlowCollector adapter that type-checks each incoming value and hands matching actions to the
 * wrapped Action collector.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

// Forwards only NavigateMfaPageAction values downstream.
class NavigateMfaPageCollector<T>(private val collector: FlowCollector<Action>) :
    FlowCollector<T> {

  override suspend fun emit(action: T) {
    // Non-matching values are dropped silently; the smart cast lets the value pass as an Action.
    if (action is NavigateMfaPageAction) {
      collector.emit(action)
    }
  }
}
