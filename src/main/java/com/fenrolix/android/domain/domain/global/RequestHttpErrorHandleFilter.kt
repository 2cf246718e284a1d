/*
 * Passes only RequestHttpErrorHandleAction values on to the wrapped collector and drops all other
 * actions without emitting them.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class RequestHttpErrorHandleFilter(
  private val collector: FlowCollector<Action>
): FlowCollector<Action> {

  override suspend fun emit(value: Action) {
    if (value is RequestHttpErrorHandleAction) {
      collector.emit(value)
    }
  }
}
