/*
 * Sealed size contract exposing only a dot size; implementations must share this module and
 * package.
 */
package com.fenrolix.library.fds.parts.statusBadge

import androidx.compose.ui.unit.Dp

sealed interface StatusBadgeSize {
    val dotSize: Dp
}
