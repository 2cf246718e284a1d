/*
 * Bundles the modifier, render object, action handler and a flags value so the whole form contents
 * can be redrawn with identical inputs whenever a Composer invokes it.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recomposes WithdrawalFormContents with the captured arguments.
class WithdrawalFormContentsRestart(
    private val modifier: Modifier,
    private val ro: WithdrawalFormRO,
    private val action: WithdrawalFormUserAction,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored values are passed in the same order as restartWithdrawalFormContents declares
        // them.
        return restartWithdrawalFormContents(modifier, ro, action, changed, composer, changedFlags)
    }
}
