/*
 * Prints an uncaught load-previous failure with its action and emits nothing, so the flow simply
 * ends.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class LoadPrevErrorLogger(
    private val action: Action,
) {
    suspend operator fun invoke(collector: FlowCollector<in Action>, e: Throwable) {
        // Log error
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
