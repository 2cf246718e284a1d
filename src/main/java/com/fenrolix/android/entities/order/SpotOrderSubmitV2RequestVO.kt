package com.fenrolix.android.entities.order

/**
 * Spot Order Submit V2 request value object.
 */
data class SpotOrderSubmitV2RequestVO(
    val requestId: String,
    val timestamp: String,
    val side: String,
    val price: String,
    val amount: String?,
    val qty: String?
)
