/*
 * Holds TP and SL price texts, each paired with its own remove-enabled flag, under one visibility
 * flag for the whole row.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

data class PendingOrderCardTpSlRowRO(
    val visible: Boolean,
    val tpPrice: String,
    val tpRemoveEnabled: Boolean,
    val slPrice: String,
    val slRemoveEnabled: Boolean
) {
    companion object {
        /**
         * Hidden, with blank prices and both removes disabled.
         */
        val empty = PendingOrderCardTpSlRowRO(
            visible = false,
            tpPrice = "",
            tpRemoveEnabled = false,
            slPrice = "",
            slRemoveEnabled = false
        )

        /**
         * The sample prices arrive already formatted, thousands separator included.
         */
        internal val preview = PendingOrderCardTpSlRowRO(
            visible = true,
            tpPrice = "4,936.0001",
            tpRemoveEnabled = true,
            slPrice = "1.234567",
            slRemoveEnabled = true
        )
    }
}
