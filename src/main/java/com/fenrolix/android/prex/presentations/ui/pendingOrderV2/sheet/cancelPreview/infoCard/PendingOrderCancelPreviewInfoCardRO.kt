/*
 * Pairs a product type with both a perpetual and a spot cancel info card, so both card models are
 * always present whatever the type.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard

import com.fenrolix.android.entities.ProductType

data class PendingOrderCancelPreviewInfoCardRO(
    val type: ProductType,
    val perpOrderCancelInfoCardRO: PerpOrderCancelInfoCardRO,
    val spotOrderCancelInfoCardRO: SpotOrderCancelInfoCardRO
) {
    companion object {
        /**
         * Blank default: invalid product type plus each card's empty value.
         */
        val empty = PendingOrderCancelPreviewInfoCardRO(
            ProductType.PRODUCT_TYPE_INVALID,
            PerpOrderCancelInfoCardRO.empty,
            SpotOrderCancelInfoCardRO.empty
        )

        /**
         * Sample with perpetual type, visible only within this module.
         */
        internal val preview = PendingOrderCancelPreviewInfoCardRO(
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
            PerpOrderCancelInfoCardRO.preview,
            SpotOrderCancelInfoCardRO.preview
        )
    }
}
