/*
 * Calls tpSlRatioPageBody8 with the stored ro, action, topMargin, viewModelState and default, plus
 * the composer and flags received at invoke.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TpSlRatioPageLambda8(
    val ro: TpSlRatioRO,
    val action: UserAction,
    val topMargin: Modifier,
    val viewModelState: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        tpSlRatioPageBody8(ro, action, topMargin, viewModelState, default, composer, flags)
    }
}
