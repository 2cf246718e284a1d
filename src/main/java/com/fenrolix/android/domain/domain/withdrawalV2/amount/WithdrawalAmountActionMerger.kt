/*
 * Fans one incoming action stream out to six processor flow functions and merges everything they
 * emit back into a single action stream.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class WithdrawalAmountActionMerger(
    private val scope: CoroutineScope,
    private val processor: WithdrawalAmountActionProcessor,
): Function1<Flow<Action>, Flow<Action>> {

    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // The upstream is collected only once for all six branches. Eagerly starts collection in
        // scope right away, and replay 0 means actions emitted before a branch subscribes are not
        // redelivered to it.
        val actions = flow.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 0,
        )
        return listOf(
            processor.initWithdrawalAmountView,
            processor.withdrawalInputAmountChange,
            processor.withdrawalAmountPercentChange,
            processor.requestWithdrawal,
            processor.withdrawalAmountClose,
            processor.navigateMfaPageAction,
        ).map { it.invoke(actions) }.merge()
    }
}
