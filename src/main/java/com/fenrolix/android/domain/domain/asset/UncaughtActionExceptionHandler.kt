/*
 * Prints an uncaught exception and the action being processed to standard output, emitting
 * nothing.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.uncaughtActionExceptionHandler(
    exception: Throwable,
    action: Action
) {
    println("[Redux] Uncaught exception: $exception while processing $action")
}
