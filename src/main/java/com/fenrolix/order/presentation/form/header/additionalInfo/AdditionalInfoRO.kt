/*
 * Holds the display state that AdditionalInfo renders. It has two ready-made instances: a neutral
 * default and a preview sample.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

import com.fenrolix.android.entities.ProductType

data class AdditionalInfoRO(
    val productType: ProductType,
    val isFavorite: Boolean,
    val perpInfoRO: PerpInfoRO,
    val spotInfoRO: SpotInfoRO
) {
    companion object {
        /**
         * With the invalid product type and no favorite, the row shows only the unfilled favorite
         * icon.
         */
        val empty: AdditionalInfoRO = AdditionalInfoRO(
            productType = ProductType.PRODUCT_TYPE_INVALID,
            isFavorite = false,
            perpInfoRO = PerpInfoRO.empty,
            spotInfoRO = SpotInfoRO.empty
        )

        /**
         * This sample is internal, so it can be used only within this module.
         */
        internal val preview: AdditionalInfoRO = AdditionalInfoRO(
            productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
            isFavorite = true,
            perpInfoRO = PerpInfoRO.preview,
            spotInfoRO = SpotInfoRO.empty
        )
    }
}
