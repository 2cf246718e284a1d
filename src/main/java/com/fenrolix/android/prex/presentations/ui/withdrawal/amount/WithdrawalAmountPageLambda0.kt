/*
 * Captures the arguments of one withdrawal amount content call. Invoking it with a Composer and an
 * Int forwards them unchanged, in declaration order, to restartWithdrawalAmountContent, with those
 * two values appended last.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class WithdrawalAmountPageLambda0(
    private val modifier: Modifier,
    private val amountState: WithdrawalAmountRO,
    private val callback: Function1<String, Unit>,
    private val title: String,
    private val changed: Int,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        com.fenrolix.android.prex.presentations.ui.withdrawal.amount.restartWithdrawalAmountContent(
            modifier,
            amountState,
            callback,
            title,
            changed,
            changedFlags,
            p1,
            p2,
        )
    }
}
