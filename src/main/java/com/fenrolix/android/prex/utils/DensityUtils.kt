package com.fenrolix.android.prex.utils

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Converts a pixel size to dp with the device's display density, so it can run outside composition
 * (layout callbacks, modifier lambdas).
 */
fun Int.toDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp
