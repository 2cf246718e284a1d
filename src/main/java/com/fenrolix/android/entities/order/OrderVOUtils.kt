/*
 * Reads the OrderVO's per-product tab map. contentsTab falls back to Chart when the current
 * product has no entry. Both flags check only the perpetual-swap entry, and only while the current
 * product is a perpetual swap.
 */
@file:JvmName("OrderVOKt")

package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.isPerpetualSwap

val OrderVO.contentsTab: OrderVO.ContentsTab
    get() = contentsTabByProductType[productType] ?: OrderVO.ContentsTab.Chart

val OrderVO.isShowingEventsTab: Boolean
    get() = productType.isPerpetualSwap() && contentsTabByProductType[ProductType.PRODUCT_TYPE_PERPETUAL_SWAP] == OrderVO.ContentsTab.Events

val OrderVO.isShowingSocialTab: Boolean
    get() = productType.isPerpetualSwap() && contentsTabByProductType[ProductType.PRODUCT_TYPE_PERPETUAL_SWAP] == OrderVO.ContentsTab.Social
