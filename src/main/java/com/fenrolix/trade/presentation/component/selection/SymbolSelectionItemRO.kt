/*
 * Carries one symbol's preformatted display texts, price, volume and funding figures, their
 * statuses, a favorite flag and the product type for a selection row.
 */
package com.fenrolix.trade.presentation.component.selection

import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PriceChangeStatus

data class SymbolSelectionItemRO(
    val symbol: String,
    val displayShortName: String,
    val displayName: String,
    val icon: String,
    val maxLeverage: String,
    val price: String,
    val priceChange: String,
    val priceChangeStatus: PriceChangeStatus,
    val volume: String,
    val fundingRatePercentText: String,
    val fundingRateStatus: PnlStatus = PnlStatus.ZERO,
    val fundingInterval: String,
    val favorite: Boolean,
    val showPlaceholder: Boolean = symbol.isEmpty(),
    val productType: ProductType,
) {
    companion object {
        /**
         * These arguments are positional up to favorite, so they must follow the field order;
         * because the symbol is empty, showPlaceholder defaults to true.
         */
        val empty = SymbolSelectionItemRO(
            "",  "", "", "", "", "", "", PriceChangeStatus.ZERO, "", "", PnlStatus.ZERO,"",  false,
            productType = ProductType.PRODUCT_TYPE_INVALID
        )
    }
}
