/*
 * Unsubscribes the dispose action's requester from USD currency detail messages on the websocket.
 * AssetDisposeFlow forwards a source flow's collection through an AssetDisposeCollector that wraps
 * the downstream collector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal suspend fun AssetActionProcessor.assetDisposeFlow(collector: FlowCollector<Action>, action: AssetDisposeAction) {
    webSocketRepository.currencyDetailSubscriber.unsubscribeMessage(action.requester, listOf("USD"))
}

class AssetDisposeFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(AssetDisposeCollector(collector))
    }
}
