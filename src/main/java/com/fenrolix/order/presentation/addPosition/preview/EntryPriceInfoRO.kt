/*
 * Holds the already formatted strings that EntryPriceInfo shows, so it needs no formatting logic.
 */
package com.fenrolix.order.presentation.addPosition.preview

data class EntryPriceInfoRO(
    val title: String,
    val avgEntryPrice: String,
    val existingEntryPrice: String,
    val addingEntryPrice: String,
) {
    companion object {
        /**
         * Every field is blank, which gives a placeholder instance.
         */
        val empty = EntryPriceInfoRO(title = "", avgEntryPrice = "", existingEntryPrice = "", addingEntryPrice = "")
        /**
         * These sample values serve only the preview, and internal keeps them within this module.
         */
        internal val preview = EntryPriceInfoRO(
            title = "Est. entry price (USDT)",
            avgEntryPrice = "20,000.00",
            existingEntryPrice = "20,500.00",
            addingEntryPrice = "19,500.00",
        )
    }
}
