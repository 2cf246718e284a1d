/*
 * Combines the network action processors into one transformer from an action flow to an action
 * flow. Each of the eight listed processor members is applied to the incoming flow, and their
 * outputs are merged, so actions emitted by any processor come downstream interleaved.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class ActionProcessorMerger(
    private val scope: CoroutineScope,
    private val processor: NetworkActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        // Started eagerly in the scope; the transformers below still receive the original flow.
        val sharedActions = actions.shareIn(scope, started = SharingStarted.Eagerly)
        // merge collects every transformed flow concurrently and completes only after all of them
        // complete. Each transformer collects the incoming flow separately, so a cold upstream is
        // run once per transformer.
        return listOf(
            processor.connectWebSocket,
            processor.reconnectWebSocket,
            processor.connectWebSocketWithLogin,
            processor.disconnectWebSocket,
            processor.pingPublicDomainAction,
            processor.pingPrimaryDomainAction,
            processor.sideEffectAfterConnectionSuccess,
            processor.sideEffectAfterConnectionFailed,
        )
            .map { it(actions) }
            .merge()
    }
}
