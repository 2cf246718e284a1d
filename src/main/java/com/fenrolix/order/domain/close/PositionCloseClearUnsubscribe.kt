/*
 * Unsubscribes the action's requester from pSwapDetailSubscriber updates for its symbol once a
 * position closes.
 */
package com.fenrolix.order.domain.close

internal suspend fun CloseActionProcessor.unsubscribePositionCloseClear(action: PositionClosedAction) {
    webSocketRepository.pSwapDetailSubscriber.unsubscribeMessage(
        action.requester,
        action.symbol
    )
}
