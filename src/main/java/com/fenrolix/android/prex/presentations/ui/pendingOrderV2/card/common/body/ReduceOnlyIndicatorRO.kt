/*
 * Holds only a visibility flag; empty hides the indicator and the internal preview shows it.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

data class ReduceOnlyIndicatorRO(
    val visible: Boolean
) {
    companion object {
        val empty = ReduceOnlyIndicatorRO(
            visible = false
        )

        internal val preview = ReduceOnlyIndicatorRO(
            visible = true
        )
    }
}
