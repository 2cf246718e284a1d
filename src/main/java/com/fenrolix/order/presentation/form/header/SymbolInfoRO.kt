/*
 * Carries what the header needs to show a symbol: an icon reference, a short name, a product type
 * and a flag for the product-type badge, along with a blank value and a preview sample.
 */
package com.fenrolix.order.presentation.form.header

import com.fenrolix.android.entities.ProductType

data class SymbolInfoRO(
    val icon: String,
    val displayShortName: String,
    val productType: ProductType,
    val productTypeBadgeVisible: Boolean,
) {
    companion object {
        /**
         * productType cannot be null, so even the blank value names perpetual swap, with its badge
         * flag set to false.
         */
        val empty = SymbolInfoRO(
            icon = "",
            displayShortName = "",
            productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
            productTypeBadgeVisible = false,
        )

        /**
         * Preview sample with the badge flag turned on, so the badge appears in the preview.
         */
        internal val preview = SymbolInfoRO(
            icon = "https://cdn.example/image.png",
            displayShortName = "BTC",
            productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
            productTypeBadgeVisible = true,
        )
    }
}
