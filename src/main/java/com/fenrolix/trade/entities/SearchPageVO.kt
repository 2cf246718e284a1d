package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType

/**
 * A null result means no product-type filter; Favorites and PositionsOpened both narrow to
 * perpetual swaps. With no else branch, a new enum entry fails to compile until mapped.
 */
fun SearchProductTypeVO.getProductType(): ProductType? {
    return when (this) {
        SearchProductTypeVO.All -> null
        SearchProductTypeVO.Favorites -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        SearchProductTypeVO.PositionsOpened -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        SearchProductTypeVO.Perpetual -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        SearchProductTypeVO.Spot -> ProductType.PRODUCT_TYPE_SPOT
    }
}

fun SearchProductTypeVO.getOrderAttributionType(): OrderAttributionType {
    return when (this) {
        SearchProductTypeVO.All -> OrderAttributionType.SEARCH_ALL
        SearchProductTypeVO.Favorites -> OrderAttributionType.SEARCH_FAVORITES
        SearchProductTypeVO.PositionsOpened -> OrderAttributionType.SEARCH_POSITIONS_OPENED
        SearchProductTypeVO.Perpetual -> OrderAttributionType.SEARCH_PERPETUAL
        SearchProductTypeVO.Spot -> OrderAttributionType.SEARCH_SPOT
        else -> OrderAttributionType.NONE
    }
}

/**
 * These strings are analytics labels, so renaming one changes the reported value. A new entry must
 * be added here too.
 */
fun SearchProductTypeVO.analytics(): String {
    return when (this) {
        SearchProductTypeVO.All -> "Search all"
        SearchProductTypeVO.Favorites -> "Favorites"
        SearchProductTypeVO.PositionsOpened -> "Positions opened"
        SearchProductTypeVO.Perpetual -> "Perpetual"
        SearchProductTypeVO.Spot -> "Spot"
    }
}
