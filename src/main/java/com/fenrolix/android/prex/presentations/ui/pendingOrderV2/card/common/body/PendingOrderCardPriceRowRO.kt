/*
 * Holds a visibility flag and a trigger price already formatted as text; no number handling
 * happens here.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

data class PendingOrderCardPriceRowRO(
    val visible: Boolean,
    val triggerPrice: String
) {
    companion object {
        /**
         * Hidden, with a blank price.
         */
        val empty = PendingOrderCardPriceRowRO(
            visible = false,
            triggerPrice = ""
        )

        internal val preview = PendingOrderCardPriceRowRO(
            visible = true,
            triggerPrice = "1.234567"
        )
    }
}
