/*
 * Prints the caught exception together with the action that was being processed, under a Redux
 * prefix, to standard output.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformExceptionLogger(private val action: Action) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
