/*
 * Tears down the earn screen by dropping the requester's USD currency-detail subscription, then
 * emits a close-success action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<in Action>.collectEarnDispose(
    processor: EarnActionProcessor,
    action: EarnClosedAction
) {
    processor.webSocketRepository.currencyDetailSubscriber.unsubscribeMessage(
        action.requester,
        listOf("USD")
    )
    // Not reached if unsubscribing throws.
    emit(EarnCloseSuccessAction)
}
