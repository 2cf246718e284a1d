/*
 * Bundles enabled, text, action, modifier and both changed values for adjustFundsPageComposable14.
 * Each invocation forwards them with the caller's composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AdjustFundsPageLambda14(
    val enabled: Boolean,
    val text: String,
    val action: AdjustFundsUserAction,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        adjustFundsPageComposable14(enabled, text, action, modifier, changed, changed1, composer, flags)
    }
}
