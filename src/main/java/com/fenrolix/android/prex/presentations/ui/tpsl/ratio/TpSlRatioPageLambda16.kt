/*
 * Stores a modifier, two strings, a Float callback and the ints changed and default, then passes
 * them in that order, with composer and flags, to tpSlRatioPageBody16.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TpSlRatioPageLambda16(
    val modifier: Modifier,
    val first: String,
    val second: String,
    val callback: Function1<Float, Unit>,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        tpSlRatioPageBody16(modifier, first, second, callback, changed, default, composer, flags)
    }
}
