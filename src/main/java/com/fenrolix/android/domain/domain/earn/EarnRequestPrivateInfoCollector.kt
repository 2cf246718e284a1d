/*
 * When invoked, asks the processor's websocket currency-detail subscriber to subscribe the
 * action's requester to messages for a fixed list holding one currency.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class EarnRequestPrivateInfoCollector(
    private val processor: EarnActionProcessor,
    private val action: RequestEarnPrivateInfoAction
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>
    ) {
        // The requester and currency list are passed straight through, and whatever the subscribe
        // call returns is discarded.
        processor.webSocketRepository.currencyDetailSubscriber.subscribeMessage(
            action.requester,
            listOf(
                "USD"
            )
        )
    }
}
