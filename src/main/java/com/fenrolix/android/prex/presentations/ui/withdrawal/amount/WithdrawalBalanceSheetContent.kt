/*
 * Wraps an amount RO so that calling this object shows the balance sheet view for it.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.runtime.Composable

internal class WithdrawalBalanceSheetContent(
    private val ro: WithdrawalAmountRO,
) {
    @Composable
    operator fun invoke() {
        WithdrawalBalanceSheetView(ro)
    }
}
