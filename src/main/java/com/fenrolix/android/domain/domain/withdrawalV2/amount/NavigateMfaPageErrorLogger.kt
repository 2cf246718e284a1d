package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

// Prints an exception that escaped the action's flow instead of rethrowing it.
class NavigateMfaPageErrorLogger(private val action: Action) {

  /**
   * This emits nothing, so after an error the flow just completes with no more actions.
   */
  suspend fun invoke(collector: FlowCollector<Action>, error: Throwable) {
    println("[Redux] Uncaught exception: $error while processing $action")
  }
}
