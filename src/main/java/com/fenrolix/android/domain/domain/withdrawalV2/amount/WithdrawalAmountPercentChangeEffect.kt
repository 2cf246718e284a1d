/*
 * Derives the amount from a percentage of the balance, validates it and emits one
 * WithdrawalAmountPercentUpdatedAction.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.withdrawal.amount.WithdrawalInputAmountErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Amount = withdrawableBalance * percent / 100
 * Error when amount < requiredMinAmount
 * Error when amount > withdrawableBalance, limitAmountOnetime or limitAmount24h
 * */
internal class WithdrawalAmountPercentChangeEffect(
    private val action: WithdrawalAmountPercentChangeAction,
) {

    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // For example, with balance 1.23456, percent 50 and precision 4, the product is 61.728 and
        // dividing by 100 gives 0.61728. That value is rounded to 4 places by the amount rounding
        // type, and the display precision is set to the same 4.
        val newAmount = action.withdrawableBalance.mul(action.percent).safeDiv(PrexNumber.fromNumber(100), roundingMode = PrexRoundingType.amount, precision = action.withdrawalPrecision).setDisplayPrecision(action.withdrawalPrecision)
        // Checks run in order and the first match wins, and each comparison is strict, so an
        // amount equal to the minimum or to a limit passes. For example, with min 10, balance 100,
        // one-time 50 and 24h 80, an amount of 60 gives ExceedsOneTimeLimit.
        val error = when {
            newAmount < action.requiredMinAmount -> {
                WithdrawalInputAmountErrorType.BelowMinAmount
            }
            newAmount > action.withdrawableBalance -> {
                WithdrawalInputAmountErrorType.InsufficientBalance
            }
            newAmount > action.limitAmountOnetime -> {
                WithdrawalInputAmountErrorType.ExceedsOneTimeLimit
            }
            newAmount > action.limitAmount24h -> {
                WithdrawalInputAmountErrorType.Exceeds24hLimit
            }
            else -> {
                WithdrawalInputAmountErrorType.None
            }
        }

        // Emits the rounded amount together with the unchanged percent from the action.
        collector.emit(
            WithdrawalAmountPercentUpdatedAction(
                amount = newAmount,
                percent = action.percent,
                errorType = error,
            )
        )
    }
}
