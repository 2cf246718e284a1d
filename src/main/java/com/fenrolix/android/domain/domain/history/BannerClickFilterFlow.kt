/*
 * Keeps only PositionHistoryBannerClick actions from an upstream action flow; each collect
 * re-collects the upstream, forwards matching actions and drops all others.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannerClickFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<PositionHistoryBannerClick> {
    override suspend fun collect(collector: FlowCollector<PositionHistoryBannerClick>) {
        upstream.collect {
            if (it is PositionHistoryBannerClick) {
                collector.emit(it)
            }
        }
    }
}
