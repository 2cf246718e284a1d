/*
 * Enumerates order statuses from pending through partially filled, filled, canceled and rejected,
 * with ORDER_STATUS_INVALID at ordinal zero.
 */
package com.fenrolix.android.entities

@SuppressWarnings("EnumNaming")
enum class OrderStatusDto {
    ORDER_STATUS_INVALID,
    ORDER_STATUS_PENDING_NEW,
    ORDER_STATUS_NEW,
    ORDER_STATUS_PARTIALLY_FILLED,
    ORDER_STATUS_FILLED,
    ORDER_STATUS_CANCELED,
    ORDER_STATUS_REJECTED
}
