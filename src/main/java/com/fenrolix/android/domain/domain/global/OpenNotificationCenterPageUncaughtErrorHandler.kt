/*
 * Prints an uncaught exception with its action; the collector is unused, so the failed flow emits
 * nothing more.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class OpenNotificationCenterPageUncaughtErrorHandler(
    private val action: Action
) {
    suspend fun handle(collector: FlowCollector<Action>, e: Throwable) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
}
