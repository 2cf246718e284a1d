/*
 * Enumerates the kinds of link one order can have to another, with ORDER_LINK_TYPE_INVALID first
 * at ordinal zero.
 */
package com.fenrolix.android.entities

@SuppressWarnings("EnumNaming")
enum class OrderLinkTypeDto {
    ORDER_LINK_TYPE_INVALID,
    ORDER_LINK_TYPE_TPSL_POSITION,
    ORDER_LINK_TYPE_TPSL_ORDER,
    ORDER_LINK_TYPE_TRIGGER_AFTER_FILLED,
    ORDER_LINK_TYPE_TRIGGERED_BY
}
