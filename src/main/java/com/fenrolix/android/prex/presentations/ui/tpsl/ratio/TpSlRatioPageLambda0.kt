/*
 * Wraps tpSlRatioPageBody0 as a function of composer and flags, supplying the stored model, value1
 * and value2 and passing the flags through as value.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer

class TpSlRatioPageLambda0(
    val model: TpSlRatioViewModel,
    val value1: Int,
    val value2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        tpSlRatioPageBody0(
            model = model,
            value1 = value1,
            value2 = value2,
            composer = composer,
            value = flags,
        )
    }
}
