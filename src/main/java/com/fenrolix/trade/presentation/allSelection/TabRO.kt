/*
 * Tab strip state: the starting page, the tab list, a placeholder flag and the product type.
 */
package com.fenrolix.trade.presentation.allSelection

import com.fenrolix.android.entities.ProductType

internal data class TabRO(
    val initialPage: Int,
    val items: List<AllSelectionsTabType>,
    val showPlaceholder: Boolean,
    val productType: ProductType,
) {
    companion object {
        /**
         * The default shows every tab type in declaration order, starts on the first page, has the
         * placeholder on and uses the invalid product type.
         */
        val empty = TabRO(
            initialPage = 0,
            items = AllSelectionsTabType.entries.toList(),
            showPlaceholder = true,
            productType = ProductType.PRODUCT_TYPE_INVALID,
        )
    }
}
