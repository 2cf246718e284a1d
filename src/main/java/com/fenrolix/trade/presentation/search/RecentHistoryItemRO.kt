/*
 * One recent-history entry, pairing a symbol with its product type and display name.
 */
package com.fenrolix.trade.presentation.search

import com.fenrolix.android.entities.ProductType

data class RecentHistoryItemRO(
    val symbol: String,
    val productType: ProductType,
    val displayShortName : String
)
