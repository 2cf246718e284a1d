/*
 * Ties each trade home tab to its ProductType, offers tab checks, and gives each tab's lowercase
 * analytics label.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType

enum class TradeHomeTabType(val productType: ProductType) {
    PSWAP(ProductType.PRODUCT_TYPE_PERPETUAL_SWAP),
    SPOT(ProductType.PRODUCT_TYPE_SPOT);

    val isPswap get() = this == PSWAP
    val isSpot get() = this == SPOT


    companion object {
        /**
         * Follows enum declaration order: perpetual swap, then spot.
         */
        val allProductTypes: List<ProductType> get() = entries.map { it.productType }
    }
}

val TradeHomeTabType.analytics: String
    get() = when (this) {
        TradeHomeTabType.PSWAP -> "perpetual"
        TradeHomeTabType.SPOT -> "spot"
    }
