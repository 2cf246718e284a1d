/*
 * Prints an uncaught exception together with its action to standard output.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logUncaughtException(
    e: Throwable,
    action: Action
) {
    // Emits nothing, so the flow ends without a result.
    println("[Redux] Uncaught exception: $e while processing $action")
}
