/*
 * A single StatusBadgeSize implementation that fixes the dot size at 5 dp.
 */
package com.fenrolix.library.fds.parts.statusBadge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object RedDotStatusBadgeSize : StatusBadgeSize {
    override val dotSize: Dp = 5.dp
}
