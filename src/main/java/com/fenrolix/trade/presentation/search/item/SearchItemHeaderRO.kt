package com.fenrolix.trade.presentation.search.item

import com.fenrolix.android.entities.ProductType

data class SearchItemHeaderRO(
    val productType: ProductType,
    val itemCount: Int,
    val seeAllButtonVisible: Boolean
) {
    companion object {
        /**
         * Placeholder header with an invalid product type, zero items and the see-all button
         * hidden.
         */
        val empty = SearchItemHeaderRO(
            productType = ProductType.PRODUCT_TYPE_INVALID,
            itemCount = 0,
            seeAllButtonVisible = false
        )
    }
}
