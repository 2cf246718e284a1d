/*
 * Describes the app bar product-type switch: visibility, offered product types and the selected
 * one, plus preset instances.
 */
package com.fenrolix.order.presentation.form.appbar

import com.fenrolix.android.entities.ProductType

data class ProductTypeSwitchRO(
    val visible: Boolean,
    val supportTypes: List<ProductType>,
    val selectedType: ProductType,
) {
    companion object {

        internal val preview = ProductTypeSwitchRO(
            visible = true,
            supportTypes = listOf(
                ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                ProductType.PRODUCT_TYPE_SPOT,
            ),
            selectedType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
        )

        /**
         * Hidden, offers nothing and selects the invalid type, so no real product is chosen.
         */
        val empty = ProductTypeSwitchRO(
            visible = false,
            supportTypes = emptyList(),
            selectedType = ProductType.PRODUCT_TYPE_INVALID,
        )

        /**
         * Lists perpetual swap before spot, matching the preview's offered types.
         */
        val SupportTypes = listOf(
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
            ProductType.PRODUCT_TYPE_SPOT,
        )
    }
}
