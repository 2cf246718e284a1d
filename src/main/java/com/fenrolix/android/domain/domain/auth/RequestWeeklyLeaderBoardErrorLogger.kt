/*
 * Prints a failure together with the action being processed; it emits nothing into the collector,
 * so no error action follows downstream.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class RequestWeeklyLeaderBoardErrorLogger(
    private val action: Action,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable,
    ) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
