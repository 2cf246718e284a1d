/*
 * Public TradeHomeAction naming a ProductType; allowCache is true unless a caller passes false.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.ProductType

data class RequestTradeHomePublicMetadataAction(
    val productType: ProductType,
    val allowCache: Boolean = true
) : TradeHomeAction()
