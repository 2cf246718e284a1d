/*
 * Immutable view state that pairs a display deadline with a visibility flag.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlinx.datetime.Instant

data class LossProtectionRO(
    val displayUntil: Instant,
    val visible: Boolean
) {
    companion object {
        /**
         * Hidden default; because this is a val, its timestamp is taken once, when the companion
         * is first initialized, not on each access.
         */
        val empty = LossProtectionRO(
            displayUntil = currentDateTime(),
            visible = false
        )
    }
}
