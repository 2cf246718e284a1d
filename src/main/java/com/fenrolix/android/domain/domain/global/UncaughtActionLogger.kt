/*
 * Last-resort handler that prints an uncaught throwable, together with the action being processed,
 * to standard output; it emits nothing.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class UncaughtActionLogger(
    private val action: Action,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
