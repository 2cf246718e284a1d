/*
 * Forwards only FinishAppAction values to the wrapped collector and silently drops every other
 * action.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class FinishAppFilter(
  private val collector: FlowCollector<Action>
): FlowCollector<Action> {

  override suspend fun emit(value: Action) {
    if (value is FinishAppAction){
      collector.emit(value)
    }
  }
}
