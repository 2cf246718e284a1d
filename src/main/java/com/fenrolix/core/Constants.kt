/*
 * Holds a shared default chart size of 280 dp.
 */
package com.fenrolix.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Constants {
    val defaultChartSize: Dp = 280.dp
}
