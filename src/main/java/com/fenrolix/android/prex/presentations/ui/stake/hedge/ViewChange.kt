/*
 * Groups one internal data class holding a single show flag for the nudge tooltip.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

object ViewChange {
    internal data class ChangeShowTooltipNudge(
        val show: Boolean
    )
}
