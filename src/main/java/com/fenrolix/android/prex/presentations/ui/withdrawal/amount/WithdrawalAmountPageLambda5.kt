/*
 * Holds the view model and two change values. Invoking it with a Composer and an Int hands all
 * five to restartWithdrawalAmountPage in that order.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.runtime.Composer

internal class WithdrawalAmountPageLambda5(
    private val model: WithdrawalAmountViewModel,
    private val changed: Int,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        com.fenrolix.android.prex.presentations.ui.withdrawal.amount.restartWithdrawalAmountPage(
            model,
            changed,
            changedFlags,
            p1,
            p2,
        )
    }
}
