/*
 * Holds the preformatted strings and price-change status that CategoryItem draws for one category.
 */
package com.fenrolix.trade.presentation.component.categoryItem

import com.fenrolix.core.ext.PriceChangeStatus

data class CategoryRO(
    val displayName: String,
    val marketCap: String,
    val avgPriceChange: String,
    val avgPriceChangeStatus: PriceChangeStatus,
) {
    companion object {
        /**
         * All-blank instance with ZERO status; rendered, it shows empty texts.
         */
        val empty: CategoryRO = CategoryRO(
            displayName = "",
            marketCap = "",
            avgPriceChange = "",
            avgPriceChangeStatus = PriceChangeStatus.ZERO,
        )
    }
}
