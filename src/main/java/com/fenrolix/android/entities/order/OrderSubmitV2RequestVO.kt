/*
 * Carries one order submission request with its numbers as strings; amount and qty default to
 * null, so a caller can set either one.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

data class OrderSubmitV2RequestVO(
    val requestId: String,
    val timestamp: String,

    val leverage: Int?,
    val side: String,
    val price: String,
    val amount: String? = null,
    val qty: String? = null,
    val autoSlTriggerPriceRatio: String?,

    val orderAttributionType: OrderAttributionType,
)
