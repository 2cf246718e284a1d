/*
 * Stores a modifier, four strings, a side and an int. Each invoke forwards them, with the composer
 * and flags, to tpSlRatioPageBody14.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.PositionDisplaySide

class TpSlRatioPageLambda14(
    val modifier: Modifier,
    val first: String,
    val second: String,
    val third: String,
    val side: PositionDisplaySide,
    val fourth: String,
    val value: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The names are swapped here: the stored field value goes to the parameter value, while
        // the incoming flags go to value1.
        tpSlRatioPageBody14(
            modifier = modifier,
            first = first,
            second = second,
            third = third,
            side = side,
            fourth = fourth,
            value = value,
            composer = composer,
            value1 = flags,
        )
    }
}
