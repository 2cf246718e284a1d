/*
 * Wraps an action flow so that each collect call re-collects the upstream and passes every action
 * through a new PositionAdjustAddAssetsClickFilter before the downstream collector.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositionAdjustAddAssetsClickFilterFlow(private val flow: Flow<Action>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(PositionAdjustAddAssetsClickFilter(collector))
    }
}
