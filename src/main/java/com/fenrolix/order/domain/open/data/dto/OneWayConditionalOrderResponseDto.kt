/*
 * Holds a one-way conditional order reply made of an optional single order and a timestamp. Every
 * field is nullable, and toVO defaults them later.
 */
package com.fenrolix.order.domain.open.data.dto

data class OneWayConditionalOrderResponseDto @JvmOverloads internal constructor(
    val order: Order?,
    val timestamp: String?
) {
    /**
     * Only slot and leverage are numeric here; amounts, size and triggerPrice arrive as text for
     * later parsing.
     */
    data class Order @JvmOverloads internal constructor(
        val orderId: String?,
        val symbol: String?,
        val slot: Int?,
        val leverage: Int?,
        val side: String?,
        val amount: String?,
        val size: String?,
        val action: String?,
        val triggerPrice: String?,
        val triggerDirection: String?
    )
}
