/*
 * Holds TP and SL ratio texts, each paired with its own remove-enabled flag, under one visibility
 * flag for the whole row.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

data class PendingOrderCardTpSlRatioRowRO(
    val visible: Boolean,
    val tpRatio: String,
    val tpRemoveEnabled: Boolean,
    val slRatio: String,
    val slRemoveEnabled: Boolean,
) {
    companion object {
        val empty = PendingOrderCardTpSlRatioRowRO(
            visible = false,
            tpRatio = "",
            tpRemoveEnabled = false,
            slRatio = "",
            slRemoveEnabled = false,
        )

        /**
         * The sample ratios carry their sign and percent symbol inside the string, not as numbers.
         */
        internal val preview = PendingOrderCardTpSlRatioRowRO(
            visible = true,
            tpRatio = "+4.51%",
            tpRemoveEnabled = true,
            slRatio = "-8.52%",
            slRemoveEnabled = true,
        )
    }
}
