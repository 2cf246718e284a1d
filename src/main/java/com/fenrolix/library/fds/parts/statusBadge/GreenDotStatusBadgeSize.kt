/*
 * Fixes the green status dot at an 8 dp diameter.
 */
package com.fenrolix.library.fds.parts.statusBadge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object GreenDotStatusBadgeSize : StatusBadgeSize {
    override val dotSize: Dp = 8.dp
}
