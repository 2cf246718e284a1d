/*
 * Forwards only RequestLoginAction values from a stream of actions to the wrapped collector and
 * drops every other action without notice.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestLoginActionFilter(
  private val collector: FlowCollector<RequestLoginAction>,
  ) : FlowCollector<Action> {

  override suspend fun emit(value: Action) {
    if (value is RequestLoginAction) {
      collector.emit(value)
    }
  }
}
