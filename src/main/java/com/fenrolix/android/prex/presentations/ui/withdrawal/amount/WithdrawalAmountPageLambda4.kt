/*
 * Stores the amount state, callback and changed value. On invoke it passes them to
 * restartWithdrawalAmountFooter, followed by the given Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.runtime.Composer

internal class WithdrawalAmountPageLambda4(
    private val amountState: WithdrawalAmountRO,
    private val callback: Function0<Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        com.fenrolix.android.prex.presentations.ui.withdrawal.amount.restartWithdrawalAmountFooter(
            amountState,
            callback,
            changed,
            p1,
            p2,
        )
    }
}
