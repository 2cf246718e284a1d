/*
 * Error callback tied to one action that prints the exception and that action to standard output.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class AuthActionProcessorUserInfoErrorHandler(
    private val action: Action,
) {
    
    /**
     * The collector is never used, so nothing is emitted after the failure.
     */
    suspend fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
