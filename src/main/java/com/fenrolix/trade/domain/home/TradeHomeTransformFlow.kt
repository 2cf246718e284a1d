/*
 * Wraps an upstream flow and passes on only TradeHomePageViewAction values, unchanged, dropping
 * every other item.
 */
package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TradeHomeTransformFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each item is checked as it arrives, so upstream order is kept and nothing is buffered.
        upstream.collect { maybeAction ->
            if (
                maybeAction is TradeHomePageViewAction
            ) {
                collector.emit(maybeAction)
            }

        }
    }

}
