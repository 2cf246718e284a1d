/*
 * Converts dp values to sp text units and to pixels using LocalDensity, so the public helpers work
 * only inside composition. textDp reads a number as dp and divides by font scale, so text keeps a
 * fixed dp size whatever the user's font scale.
 */
package com.fenrolix.library.fds.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

private fun Int.toTextUnit(density: Density) : TextUnit{
    return with(density){
        this@toTextUnit.dp.toSp()
    }
}

private fun Float.toTextUnit(density: Density) : TextUnit{
    return with(density){
        this@toTextUnit.dp.toSp()
    }
}

val Int.textDp : TextUnit
    @Composable
    get() = this.toTextUnit(LocalDensity.current)

val Float.textDp : TextUnit
    @Composable
    get() = this.toTextUnit(LocalDensity.current)

@Composable
fun Dp.toPx() : Float{
    return with(LocalDensity.current){
        this@toPx.toPx()
    }
}

/**
 * The raw values are summed and then rescaled through textDp. At font scale 2, 8.sp + 8.sp becomes
 * 16.textDp, which is 8.sp.
 */
@Composable
operator fun TextUnit.plus(value: TextUnit): TextUnit {
    return (this.value + value.value).textDp
}

@Composable
operator fun TextUnit.minus(value: TextUnit): TextUnit {
    return (this.value - value.value).textDp
}
