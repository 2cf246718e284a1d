/*
 * Cold Flow that, on each collect, collects upstream through a DailyEarnOpenClickLoggingCollector
 * wrapped around the given downstream collector.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyEarnOpenClickLoggingFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(DailyEarnOpenClickLoggingCollector(collector))
    }
}
