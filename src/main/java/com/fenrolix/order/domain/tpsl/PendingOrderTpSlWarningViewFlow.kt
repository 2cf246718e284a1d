/*
 * A cold Flow whose every collection runs the upstream through a new
 * PendingOrderTpSlWarningViewFilter, so collectors see only warning bottom-sheet view actions.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PendingOrderTpSlWarningViewFlow(private val upstream: Flow<Action>) : Flow<Action> {

    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(PendingOrderTpSlWarningViewFilter(collector))
    }
}
