/*
 * Keeps the view model, a flags value and a defaults mask so a Composer can redraw the withdrawal
 * page.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composer

// Recomposes WithdrawalFormPageV2 with the captured arguments and default mask.
class WithdrawalFormPageV2Restart(
    private val model: WithdrawalFormViewModel,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Both masks are the ones captured at construction.
        return restartWithdrawalFormPageV2(model, changed, defaults, composer, changedFlags)
    }
}
