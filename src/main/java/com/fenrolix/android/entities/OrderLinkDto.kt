/*
 * Pairs an OrderLinkTypeDto with the id of another order, held as a string.
 */
package com.fenrolix.android.entities

data class OrderLinkDto(
    val type: OrderLinkTypeDto,
    val orderId: String
)
