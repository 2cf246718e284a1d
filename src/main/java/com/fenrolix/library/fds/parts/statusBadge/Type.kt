/*
 * Picks a badge offset from the content type. Icon and Etc use fixed shifts, and only the Text
 * case adds the badge's dot size, so the badge clears the dot's own width.
 */
package com.fenrolix.library.fds.parts.statusBadge

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * @param contentsType Icon, Text, Etc each use a different offset adjustment
 */
internal fun Modifier.offset(contentsType: StatusBadgeContentsType, badgeSize: StatusBadgeSize): Modifier {
    return when (contentsType) {
        StatusBadgeContentsType.Icon -> this.offset(x = -2.dp, y = 2.dp)
        // With RedDotStatusBadgeSize this is 2 + 5 = 7 dp to the right, with no vertical shift.
        StatusBadgeContentsType.Text -> this.offset(x = 2.dp + badgeSize.dotSize)
        StatusBadgeContentsType.Etc -> this.offset(x = 0.dp)
    }
}
