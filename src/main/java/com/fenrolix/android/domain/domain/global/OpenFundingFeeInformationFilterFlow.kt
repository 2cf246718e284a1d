package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Action transformer flow that filters for OpenFundingFeeInformationAction.
 *
 * Only actions of that type are passed on to the collector.
 */
internal class OpenFundingFeeInformationFilterFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect call collects upstream anew; actions of other types are dropped, never
        // transformed or passed through.
        upstream.collect { action ->
            if (action is OpenFundingFeeInformationAction) {
                collector.emit(action)
            }
        }
    }
}
