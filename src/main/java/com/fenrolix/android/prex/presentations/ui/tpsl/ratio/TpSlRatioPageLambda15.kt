/*
 * Forwards the stored callback and value, then the composer and flags, to tpSlRatioPageBody15 by
 * position.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer

class TpSlRatioPageLambda15(
    val callback: Function1<Float, Unit>,
    val value: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        tpSlRatioPageBody15(callback, value, composer, flags)
    }
}
