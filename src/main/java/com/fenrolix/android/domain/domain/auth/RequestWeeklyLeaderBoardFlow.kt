/*
 * Wraps any flow so that downstream collectors see only its RequestWeeklyLeaderBoardAction values,
 * filtered through RequestWeeklyLeaderBoardFlowCollector during collection.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestWeeklyLeaderBoardFlow(
    private val flow: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RequestWeeklyLeaderBoardFlowCollector(collector))
    }
}
