package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uncaught-exception logger bound to the originating [Action]. Used as the
 * `catch` handler of the menu click flow; prints the exception together with
 * the action being processed.
 */
fun clickMenuUncaughtLogger(action: Action): suspend FlowCollector<Action>.(Throwable) -> Unit = {
  println("[Redux] Uncaught exception: $it while processing $action")
}
