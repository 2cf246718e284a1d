/*
 * Narrows an untyped flow to one action type, so downstream code can collect
 * RequestLeaderBoardInfoAction without casting.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the RequestLeaderBoardInfoAction values of the upstream flow.
internal class RequestLeaderBoardInfoActionFlow(private val upstream: Flow<*>) : Flow<RequestLeaderBoardInfoAction> {
    override suspend fun collect(collector: FlowCollector<RequestLeaderBoardInfoAction>) {
        // Each collect starts a new upstream collection. Other values are skipped, and upstream
        // errors pass through unchanged.
        upstream.collect { value ->
            @Suppress("UNCHECKED_CAST")
            if (value is RequestLeaderBoardInfoAction) {
                val casted = value as RequestLeaderBoardInfoAction

                collector.emit(casted)
            }
        }
    }
}
