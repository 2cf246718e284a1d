/*
 * Compose helpers that size text in dp through the current LocalDensity, convert Dp to pixels, and
 * add or subtract sp values.
 */
package com.fenrolix.core.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Going through Dp to sp divides out the font scale, so the text keeps its dp size: at font scale
 * 2, 16 becomes 8.sp.
 */
private inline fun textDp(
    dp: Int,
    density: Density
): TextUnit = with(density) { dp.dp.toSp() }

private inline fun textDp(
    dp: Float,
    density: Density
): TextUnit = with(density) { dp.dp.toSp() }

val Int.textDp
    @Composable get() = textDp(dp = this, density = LocalDensity.current)

val Float.textDp
    @Composable get() = textDp(dp = this, density = LocalDensity.current)

@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }

/**
 * Adds the raw sp numbers; the operands are already converted, so the sum stays in sp.
 */
@Composable
operator fun TextUnit.plus(other: TextUnit): TextUnit = (this.value + other.value).sp

/**
 * Subtracts the raw values like plus does, so the result is in sp whatever unit the operands had.
 */
@Composable
operator fun TextUnit.minus(other: TextUnit): TextUnit = (this.value - other.value).sp
