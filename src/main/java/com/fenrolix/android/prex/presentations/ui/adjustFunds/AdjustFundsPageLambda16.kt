/*
 * Replays adjustFundsPageComposable16 with the captured text, enabled flag and focus state, plus
 * the caller's composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class AdjustFundsPageLambda16(
    val text: String,
    val enabled: Boolean,
    val isTextFieldFocused: MutableState<Boolean?>,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // isTextFieldFocused is the same MutableState object on every call, so focus writes
        // through it are seen by its holder.
        adjustFundsPageComposable16(text, enabled, isTextFieldFocused, changed, composer, flags)
    }
}
