/*
 * Holds a visibility flag and a trigger time already formatted as display text; the sample
 * includes a zone offset.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

data class PendingOrderCardTimeRowRO(
    val visible: Boolean,
    val triggerTime: String
) {
    companion object {
        /**
         * Hidden, with a blank time.
         */
        val empty = PendingOrderCardTimeRowRO(
            visible = false,
            triggerTime = ""
        )

        internal val preview = PendingOrderCardTimeRowRO(
            visible = true,
            triggerTime = "Sep 19, 2024 09:23:55 UTC+09:00"
        )
    }
}
