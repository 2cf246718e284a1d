/*
 * Runs on a close action by calling the processor's websocket currency detail subscriber with a
 * one-element currency list, and emits nothing to the collector.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

/**
 * Unsubscribes the requester from currency detail updates for the action's currency.
 * */
internal class WithdrawalAmountCloseUnsubscriber(
    private val processor: WithdrawalAmountActionProcessor,
    private val action: WithdrawalAmountCloseAction,
) {

    suspend operator fun invoke(collector: FlowCollector<Action>) {
        with(processor) {
            webSocketRepository.currencyDetailSubscriber.unsubscribeMessage(action.requester, listOf(action.currency))
        }
    }
}
