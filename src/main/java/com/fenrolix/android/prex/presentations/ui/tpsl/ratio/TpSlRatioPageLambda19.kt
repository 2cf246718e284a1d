/*
 * Calls tpSlRatioPageBody19 with the stored topMargin, ro, action and changed, followed by the
 * composer and flags given at invoke.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TpSlRatioPageLambda19(
    val topMargin: Modifier,
    val ro: TpSlRatioRO,
    val action: UserAction,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        tpSlRatioPageBody19(topMargin, ro, action, changed, composer, flags)
    }
}
