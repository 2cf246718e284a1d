/*
 * Filters an action flow by collecting the upstream through a fresh ClickSeeAllFilterCollector on
 * each collect, so only TradeHomeClickSeeAllAction values arrive.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickSeeAllFlow(
    private val upstream: Flow<Action>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        return upstream.collect(ClickSeeAllFilterCollector(collector))
    }
}
