/*
 * Forwards only AuthForSignUpAction values from a stream of actions to the wrapped collector and
 * drops every other action without notice.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AuthForSignUpActionFilter(
  private val collector: FlowCollector<AuthForSignUpAction>,
  ) : FlowCollector<Action> {

  override suspend fun emit(value: Action) {
    if (value is AuthForSignUpAction) {
      collector.emit(value)
    }
  }
}
