/*
 * Validates an input amount against the minimum, the withdrawable balance and the one-time and 24h
 * limits. It then emits one WithdrawalInputAmountUpdatedAction carrying the amount unchanged and
 * unrounded, along with the error.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.withdrawal.amount.WithdrawalInputAmountErrorType
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawalInputAmountChangeEffect(
    private val action: WithdrawalInputAmountChangeAction,
) {

    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // The first matching check wins, and comparisons are strict, so an amount equal to the
        // minimum or to a limit yields None. For example, with min 10, balance 100, one-time 50
        // and 24h 80, an amount of 120 reports InsufficientBalance even though it also exceeds
        // both limits, and an amount of 90 reports ExceedsOneTimeLimit.
        val error = when {
            action.amount < action.requiredMinAmount -> {
                WithdrawalInputAmountErrorType.BelowMinAmount
            }
            action.amount > action.withdrawableBalance -> {
                WithdrawalInputAmountErrorType.InsufficientBalance
            }
            action.amount > action.limitAmountOnetime -> {
                WithdrawalInputAmountErrorType.ExceedsOneTimeLimit
            }
            action.amount > action.limitAmount24h -> {
                WithdrawalInputAmountErrorType.Exceeds24hLimit
            }
            else -> {
                WithdrawalInputAmountErrorType.None
            }
        }

        collector.emit(
            WithdrawalInputAmountUpdatedAction(
                amount = action.amount,
                errorType = error,
            )
        )
    }
}
