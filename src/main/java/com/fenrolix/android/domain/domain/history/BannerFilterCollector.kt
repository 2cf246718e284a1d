/*
 * Wraps a collector so that only PnlHistoryBannerClick actions emitted into it reach the wrapped
 * collector; any other action is silently dropped.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class BannerFilterCollector<T>(
    private val collector: FlowCollector<PnlHistoryBannerClick>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is PnlHistoryBannerClick) {
            collector.emit(value)
        }
    }
}
