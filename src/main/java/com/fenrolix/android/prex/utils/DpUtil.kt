package com.fenrolix.android.prex.utils

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Pixels (e.g. a measured layout size) back to dp by the display's density.
fun Int.toDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp

@JvmName("pxToDpOf")
fun toDp(px: Int): Dp = px.toDp()

fun Float.pxToDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp

fun pxToDp(px: Int): Dp = px.toDp()
