/*
 * Holds a tab's horizontal placement as a left edge and width, and derives the right edge; for
 * example, left 16.dp and width 80.dp give right 96.dp.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.ui.unit.Dp

class TabPosition constructor(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    /**
     * Combines both fields with multiplier 31, so positions that are equal under equals also hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }
}
