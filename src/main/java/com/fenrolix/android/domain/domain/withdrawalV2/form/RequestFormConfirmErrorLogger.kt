/*
 * The catch-stage callback for the form-confirm pipeline. It writes the exception and the action
 * to standard output, emits no value, and lets the flow end normally.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestFormConfirmErrorLogger(private val action: Action) :
  suspend (FlowCollector<Action>, Throwable) -> Unit {
  override suspend fun invoke(p1: FlowCollector<Action>, p2: Throwable) {
    println("[Redux] Uncaught exception: $p2 while processing $action")
  }
}
