/*
 * Holds a title, two callbacks, a modifier and the ints value1 and value2. Each invoke forwards
 * them, with the composer, to tpSlRatioPageBody13, and the incoming flags go in as value.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TpSlRatioPageLambda13(
    val title: String,
    val onFirst: Function0<Unit>,
    val onSecond: Function0<Unit>,
    val modifier: Modifier,
    val value1: Int,
    val value2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        tpSlRatioPageBody13(
            title = title,
            onFirst = onFirst,
            onSecond = onSecond,
            modifier = modifier,
            value1 = value1,
            value2 = value2,
            composer = composer,
            value = flags,
        )
    }
}
