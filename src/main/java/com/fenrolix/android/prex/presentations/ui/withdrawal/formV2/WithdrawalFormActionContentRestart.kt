/*
 * Keeps the user action handler and a flags value so the action-driven content can be drawn again
 * on demand.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composer

// Recomposes the user-action driven content with the captured arguments.
class WithdrawalFormActionContentRestart(
    private val action: WithdrawalFormUserAction,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only the composer and its flags come fresh from the caller.
        return restartWithdrawalFormActionContent(action, changed, composer, changedFlags)
    }
}
