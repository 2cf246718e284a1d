/*
 * Logs an exception caught while an extend-session action was being processed, then emits nothing
 * more, so the flow just completes.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class ExtendSessionErrorHandler internal constructor(private val action: Action) {
    internal suspend fun handle(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
