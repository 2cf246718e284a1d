/*
 * Prints the error together with the action given at construction and emits nothing to the
 * collector.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class RequestConversionInitiateErrorHandler(private val action: Action) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        error: Throwable
    ) {
        println("[Redux] Uncaught exception: $error while processing $action")
    }
}
