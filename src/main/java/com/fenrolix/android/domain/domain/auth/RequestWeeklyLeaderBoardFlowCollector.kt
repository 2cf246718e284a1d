/*
 * Passes on only values that are RequestWeeklyLeaderBoardAction; anything else, null included, is
 * swallowed without error, so upstream keeps emitting.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class RequestWeeklyLeaderBoardFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is RequestWeeklyLeaderBoardAction -> collector.emit(value)
            else -> {}
        }
    }
}
