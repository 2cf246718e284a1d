/*
 * Narrows an upstream action flow to PnlHistoryPageView actions; each collect re-collects the
 * upstream and forwards only matches, ignoring everything else.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PageViewFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<PnlHistoryPageView> {
    override suspend fun collect(collector: FlowCollector<PnlHistoryPageView>) {
        upstream.collect {
            if (it is PnlHistoryPageView) {
                collector.emit(it)
            }
        }
    }
}
