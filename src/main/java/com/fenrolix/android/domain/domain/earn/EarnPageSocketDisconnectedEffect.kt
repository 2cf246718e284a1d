/*
 * Calls unsubscribeAll on the web socket repository's currency detail subscriber for the requester
 * named in the action, and emits no actions.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class EarnPageSocketDisconnectedEffect(
    private val processor: EarnActionProcessor,
    private val action: EarnSocketDisconnectedAction,
) {
    suspend operator fun FlowCollector<Action>.invoke() {
        processor.webSocketRepository.currencyDetailSubscriber.unsubscribeAll(
            requester = action.requester
        )
    }
}
