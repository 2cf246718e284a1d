/*
 * Keeps a callback and a changed value. When invoked with a Composer and an Int, it passes them
 * along to restartWithdrawalAmountTopBar.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.runtime.Composer

internal class WithdrawalAmountPageLambda6(
    private val callback: Function0<Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        com.fenrolix.android.prex.presentations.ui.withdrawal.amount.restartWithdrawalAmountTopBar(
            callback,
            changed,
            p1,
            p2,
        )
    }
}
