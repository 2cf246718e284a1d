/*
 * Logs an uncaught throwable together with the action being processed; the collector argument is
 * accepted but nothing is ever emitted to it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class UncaughtActionExceptionHandler(
    private val action: Action,
) {

    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
