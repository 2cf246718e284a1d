/*
 * Maps a nullable OrderFormStartType to the order form's starting state: an initial OrderTypeDto,
 * and for EVENTS or FEED a perpetual-swap contents tab. Both functions accept null and fall
 * through to their else branch, returning null or the unchanged map.
 */
@file:JvmName("OrderFormStartTypeKt")

package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType

fun OrderFormStartType?.toInitOrderType(): OrderTypeDto? {
    return when (this) {
        OrderFormStartType.MARKET_ORDER -> OrderTypeDto.ORDER_TYPE_MARKET
        OrderFormStartType.TRIGGER_PRICE_ORDER -> OrderTypeDto.ORDER_TYPE_STOP_MARKET
        OrderFormStartType.TRIGGER_TIME_ORDER -> OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME
        else -> null
    }
}

fun OrderFormStartType?.applyContentsTabMap(
    contentsTabs: Map<ProductType, OrderVO.ContentsTab>
): Map<ProductType, OrderVO.ContentsTab> {
    return when (this) {
        OrderFormStartType.EVENTS -> {
            // Works on a copy, so the caller's map is not mutated; tabs for other product types
            // are kept.
            contentsTabs.toMutableMap().apply {
                put(ProductType.PRODUCT_TYPE_PERPETUAL_SWAP, OrderVO.ContentsTab.Events)
            }
        }

        OrderFormStartType.FEED -> {
            contentsTabs.toMutableMap().apply {
                put(ProductType.PRODUCT_TYPE_PERPETUAL_SWAP, OrderVO.ContentsTab.Social)
            }
        }

        else -> {
            contentsTabs
        }
    }
}
