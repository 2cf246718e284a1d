package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetActionProcessor.assetDisposeFlow(collector: FlowCollector<Action>, action: AssetDisposeAction) {
    // Only the "USD" currency detail stream is unsubscribed for this requester.
    webSocketRepository.getCurrencyDetailSubscriber().unsubscribeMessage(action.requester, listOf("USD"))
}
